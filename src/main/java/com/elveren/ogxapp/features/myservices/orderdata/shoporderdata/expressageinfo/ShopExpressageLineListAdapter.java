/*
 * Turns each tracking trace into one row of the timeline list, showing its station text and its
 * time. BaseQuickAdapter owns the list, and the activity replaces it through setNewData.
 */
package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.expressageinfo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ShopExpressageInfoBean;

import java.util.List;

public class ShopExpressageLineListAdapter extends BaseQuickAdapter<ShopExpressageInfoBean.ShippingMesBean.TracesBean, BaseViewHolder> {

    View view = null;

    public ShopExpressageLineListAdapter(List<ShopExpressageInfoBean.ShippingMesBean.TracesBean> data) {
        // Every row inflates the same item layout; the list given here becomes the adapter's
        // initial contents.
        super(R.layout.item_experessagetimeline, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopExpressageInfoBean.ShippingMesBean.TracesBean list) {
        int widths =helper.getView(R.id.ll_timeline).getWidth();
        helper.setText(R.id.tv_timeline_text,list.getAcceptStation());
        helper.setText(R.id.tv_timeline_time, list.getAcceptTime());
        if (list.equals("待接单")){
            helper.setImageResource(R.id.iv_timeline_img, R.mipmap.icon_timeline_ago);
            helper.setBackgroundColor(R.id.view_timeline_line, 0xFF42BD56);
        }else if(list.equals("待付款")){
            helper.setImageResource(R.id.iv_timeline_img, R.mipmap.icon_timeline_ago);
            helper.setBackgroundColor(R.id.view_timeline_line, 0xFF42BD56);
        }else if(list.equals("进行中")){
            helper.setImageResource(R.id.iv_timeline_img, R.mipmap.icon_timeline_ok);
            helper.setBackgroundColor(R.id.view_timeline_line, 0xFF42BD56);
        }else if(list.equals("已完成")){
            helper.setImageResource(R.id.iv_timeline_img, R.mipmap.icon_timeline_wei);
            helper.setBackgroundColor(R.id.view_timeline_line, 0xFFE8E8E8);
        }
    }
}
