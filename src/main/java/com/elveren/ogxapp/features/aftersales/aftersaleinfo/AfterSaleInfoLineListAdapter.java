/*
 * Turns each tracking trace into one row of the item_experessagetimeline layout. It sets the
 * station text and time, then picks a timeline icon and connector colour by comparing the item to
 * four status labels.
 */
package com.elveren.ogxapp.features.aftersales.aftersaleinfo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ShopExpressageInfoBean;

import java.util.List;

public class AfterSaleInfoLineListAdapter extends BaseQuickAdapter<ShopExpressageInfoBean.ShippingMesBean.TracesBean, BaseViewHolder> {
    View view = null;

    public AfterSaleInfoLineListAdapter(List<ShopExpressageInfoBean.ShippingMesBean.TracesBean> data) {
        super(R.layout.item_experessagetimeline, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopExpressageInfoBean.ShippingMesBean.TracesBean item) {

        // The width is read from the row's timeline container and is not used afterwards.
        int width = helper.getView(R.id.ll_timeline).getWidth();
        helper.setText(R.id.tv_timeline_text,item.getAcceptStation());
        helper.setText(R.id.tv_timeline_time,item.getAcceptTime());

        // The first three labels share the same connector colour and differ only in icon; the last
        // one uses a different icon and colour. When none of them matches, a recycled row keeps
        // the icon and colour from its previous binding.
        if (item.equals("待接单")) {
            helper.setImageResource(R.id.iv_timeline_img, R.mipmap.icon_timeline_ago);
            helper.setBackgroundColor(R.id.view_timeline_line, 0xff42bd56);
        } else if (item.equals("待付款")) {
            helper.setImageResource(R.id.iv_timeline_img, R.mipmap.icon_timeline_ago);
            helper.setBackgroundColor(R.id.view_timeline_line, 0xff42bd56);
        } else if (item.equals("进行中")) {
            helper.setImageResource(R.id.iv_timeline_img, R.mipmap.icon_timeline_ok);
            helper.setBackgroundColor(R.id.view_timeline_line, 0xff42bd56);
        } else if (item.equals("已完成")) {
            helper.setImageResource(R.id.iv_timeline_img, R.mipmap.icon_timeline_wei);
            helper.setBackgroundColor(R.id.view_timeline_line, 0xffe8e8e8);
        }

    }
}
