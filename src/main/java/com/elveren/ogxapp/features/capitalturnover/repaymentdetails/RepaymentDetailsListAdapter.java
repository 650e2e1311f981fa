package com.elveren.ogxapp.features.capitalturnover.repaymentdetails;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ZzyRepaymentDetailsBean;

import java.util.List;

/**
 * Lists the separate payments of one repayment, one row per ListOrderStatusBean.
 */
public class RepaymentDetailsListAdapter extends BaseQuickAdapter<ZzyRepaymentDetailsBean.ListOrderStatusBean, BaseViewHolder> {
    public RepaymentDetailsListAdapter(List<ZzyRepaymentDetailsBean.ListOrderStatusBean> data) {
        super(R.layout.item_repaymentdetails_separatere, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ZzyRepaymentDetailsBean.ListOrderStatusBean item) {
       // Clicks on the repay button go to the adapter's child-click listener, not the row's click
       // listener.
       helper.addOnClickListener(R.id.tv_item_separatere_huankuan);
        // postitionId is the row's 1-based number among the data rows, taken from its position,
        // so a row bound again gets the same number.
        int postitionId=helper.getLayoutPosition()-getHeaderLayoutCount()+1;
        int status=item.getStatus();
        // Example: the first data row gets the title "第1笔", the second "第2笔", and so on.
        helper.setText(R.id.tv_item_separatere_title,"第"+postitionId+"笔");
        helper.setText(R.id.tv_item_separatere_money,"¥"+item.getMoney());
        // Status 2 shows the status label and icon and hides the repay button. Any other value
        // does the reverse.
        if(status==2){
            helper.setVisible(R.id.tv_item_separatere_status,true);
            helper.setVisible(R.id.iv_item_separatere_icon,true);
            helper.setVisible(R.id.tv_item_separatere_huankuan,false);

        }else {
            helper.setVisible(R.id.tv_item_separatere_status,false);
            helper.setVisible(R.id.iv_item_separatere_icon,false);
            helper.setVisible(R.id.tv_item_separatere_huankuan,true);
        }

    }
}
