/*
 * Renders WeekBillBean rows into item_billingdetails_adapter: the repayment item, the pay time
 * formatted by SimpleDateUtils.getMCHString8, the remaining repayment after "¥" and a "还剩N天" label
 * from getDays. The activity uses it as adapters for mRecyclerView and replaces its data on each
 * response.
 */
package com.elveren.ogxapp.features.capitalturnover.dredge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.DredgeCapitalInfoBean;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;

import java.util.List;

/**
 * 周转易
 */

public class DredgeCapitalTurnoverInfoOverdueListAdapter extends BaseQuickAdapter<DredgeCapitalInfoBean.WeekBillBean, BaseViewHolder> {
    public DredgeCapitalTurnoverInfoOverdueListAdapter(List<DredgeCapitalInfoBean.WeekBillBean> data) {
        super(R.layout.item_billingdetails_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DredgeCapitalInfoBean.WeekBillBean item) {
        helper.setText(R.id.tv_billingdetails_title, item.getRepaymentItem());
        // Appending "" passes the pay time to the formatter as its string form.
        helper.setText(R.id.tv_billingdetails_time, SimpleDateUtils.getMCHString8(item.getPayTime() + ""));
        helper.setText(R.id.tv_billingdetails_price, "¥" + item.getSurplusRepayment());
        helper.setText(R.id.tv_billingdetails_shengtime, "还剩" + item.getDays() + "天");
    }
}
