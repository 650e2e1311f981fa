/*
 * Fills each row of the billing list from one entry, using the item layout passed to the base
 * adapter. It shows the entry's title, its formatted payment time, and the remaining amount
 * prefixed with "¥". A status line is also set from the repayment status: 2 shows days overdue, 1
 * shows days remaining, 3 shows repayment complete and 4 shows refunded.
 */
package com.elveren.ogxapp.features.capitalturnover.billingdetails.status;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.BillingDetailsBean;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;

import java.util.List;

/**
 * 自定义适配器
 */
public class BillingDetailsListAdapter  extends BaseQuickAdapter<BillingDetailsBean.BillMessagesBean, BaseViewHolder> {


    public BillingDetailsListAdapter(List<BillingDetailsBean.BillMessagesBean> data) {
        super(R.layout.item_billingdetails_adapter, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BillingDetailsBean.BillMessagesBean item)    {

        int status = item.getRepStatus();

        // 标题
        helper.setText(R.id.tv_billingdetails_title, item.getRepaymentItem());
        // 时间
        helper.setText(R.id.tv_billingdetails_time, SimpleDateUtils.getMCHString8(item.getPayTime()+""));
        // 价格
        helper.setText(R.id.tv_billingdetails_price, "¥"+item.getSurplusRepayment());
        // Status values other than 1 to 4 set no text on the status view.
        if(status==2){
            helper.setText(R.id.tv_billingdetails_shengtime,"逾期"+item.getDays()+"天");
        }else if(status==1){
            helper.setText(R.id.tv_billingdetails_shengtime,"剩余"+item.getDays()+"天");
        }else if(status==3){
            helper.setText(R.id.tv_billingdetails_shengtime,"还款完成");
        }else if(status==4){
            helper.setText(R.id.tv_billingdetails_shengtime,"已退款");
        }



    }



}
