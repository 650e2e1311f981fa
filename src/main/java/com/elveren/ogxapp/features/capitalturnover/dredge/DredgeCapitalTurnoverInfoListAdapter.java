/*
 * Renders OverdueBillBean rows into item_billingdetails_adapter: the repayment item, the pay time
 * formatted by SimpleDateUtils.getMCHString8, the remaining repayment after "¥" and an "逾期N天"
 * label from getDays. The activity uses it as adapters1 for mRecyclerView1 and replaces its data
 * on each response.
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

public class DredgeCapitalTurnoverInfoListAdapter extends BaseQuickAdapter<DredgeCapitalInfoBean.OverdueBillBean, BaseViewHolder> {
    public DredgeCapitalTurnoverInfoListAdapter(List<DredgeCapitalInfoBean.OverdueBillBean> data) {
        super(R.layout.item_billingdetails_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DredgeCapitalInfoBean.OverdueBillBean item) {
        helper.setText(R.id.tv_billingdetails_title, item.getRepaymentItem());
        // Appending "" passes the pay time to the formatter as its string form.
        helper.setText(R.id.tv_billingdetails_time, SimpleDateUtils.getMCHString8(item.getPayTime() + ""));
        helper.setText(R.id.tv_billingdetails_price, "¥" + item.getSurplusRepayment());
        helper.setText(R.id.tv_billingdetails_shengtime, "逾期" + item.getDays() + "天");
    }
}
