/*
 * Fills each bank card row with the bank name and with the card number as transformed by
 * StringReplaceUtil.bankCardReplaceWithStar.
 */
package com.elveren.ogxapp.features.bankcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddBankCardListBean;
import com.elveren.ogxapp.common.utils.StringReplaceUtil;

import java.util.List;

/*
* @描述       银行卡列表界面适配器类
*/

public class AddBankCardListAdapter extends BaseQuickAdapter<AddBankCardListBean.BankCardList, BaseViewHolder> {

    public AddBankCardListAdapter(List<AddBankCardListBean.BankCardList> love) {
        super(R.layout.item_addbankcard, love);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddBankCardListBean.BankCardList item) {
        // The empty-string prefix makes a null field show as the text null instead of passing null
        // to setText or to the replace helper.
        helper.setText(R.id.tv_addbankcard_name, ""+item.getBankName());
        helper.setText(R.id.tv_addbankcard_id, StringReplaceUtil.bankCardReplaceWithStar(""+item.getBankcardNo()));
    }

}
