package com.elveren.ogxapp.features.mywallet.accountdata;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AccountDataListBean;

import java.util.List;

/**
 * 账户明细 Recycler适配器: binds one DetailList to an item_accountdata row (title, time, amount).
 * Income (type 1) shows its amount in green, any other type in the normal text colour.
 */
public class AccountDataListAdapter extends BaseQuickAdapter<AccountDataListBean.DetailList, BaseViewHolder> {

    private Context mContext;

    public AccountDataListAdapter(List<AccountDataListBean.DetailList> list, Context context) {
        super(R.layout.item_accountdata, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDataListBean.DetailList item) {
        helper.setText(R.id.tv_accountdata_title, "" + item.getTitle());
        helper.setText(R.id.tv_accountdata_time, "" + item.getCreateTime());
        TextView tvMoney = helper.getView(R.id.tv_accountdata_money);
        tvMoney.setText("" + item.getMoney());
        if (item.getType() == 1) {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_green));
        } else {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_alltext));
        }
    }
}
