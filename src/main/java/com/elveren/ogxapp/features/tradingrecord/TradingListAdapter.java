/*
 * Binds each trading record item to one row of the item_trading layout, filling amount, title,
 * balance and a formatted creation time through string resources.
 */
package com.elveren.ogxapp.features.tradingrecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.TradingRecordBean;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;

import java.util.List;

public class TradingListAdapter extends BaseQuickAdapter<TradingRecordBean.ItemBean, BaseViewHolder> {

    public TradingListAdapter(List<TradingRecordBean.ItemBean> list) {
        super(R.layout.item_trading,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingRecordBean.ItemBean item) {
        // Concatenating with an empty string turns whatever getMoney returns into text for the
        // resource placeholder.
        String money = item.getMoney()+"";
        String type = item.getTitle() ;
        String timr= item.getCreate_time();
        String surplus= item.getAccount_money();

        helper.setText(R.id.tv_money, BaseApplication.getContext().getString(R.string.tradinglist_jine,money));

        helper.setText(R.id.tv_type, BaseApplication.getContext().getString(R.string.tradinglist_type,type));

        helper.setText(R.id.tv_yues,surplus);

        String time = null;
        // Long.parseLong throws on a null or non-numeric create_time. The catch then leaves
        // tv_time unset, while the other three fields are already filled.
        try {
            time = (Long.parseLong(timr)+57600)+"";//时间戳加57600秒后再格式化
            time = SimpleDateUtils.getBjDateString(time);
            helper.setText(R.id.tv_time,BaseApplication.getContext().getString(R.string.tradinglist_time,time));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
