/*
 * Renders each AddressMapBean as an item_addressmanager row that shows its address text and a
 * title derived from its addressid.
 */
package com.elveren.ogxapp.features.address;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.utils.LogUtil;

import java.util.List;

public class AddressManagerListAdapter extends BaseQuickAdapter<AddressMapBean, BaseViewHolder> {

    public AddressManagerListAdapter(List<AddressMapBean> addressMapBeanList ) {
        super(R.layout.item_addressmanager,addressMapBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressMapBean item) {
        LogUtil.e("/////////////" + item.getOrderAddress());
        // Uses orderAddress when it is non-empty; otherwise joins street, road and detail address
        // with no separator.
        if (item.getOrderAddress() != null && !TextUtils.isEmpty(item.getOrderAddress()))
            helper.setText(R.id.tv_address_content, item.getOrderAddress());
        else
            helper.setText(R.id.tv_address_content, item.getStreet() + item.getRoad() + item.getDetailAddress());
        // Id 0 is titled "主地点"; any other id shows its position counted from one, e.g. id 2 gives
        // "地点3".
        if (0 == item.getAddressid())
            helper.setText(R.id.tv_address_title, "主地点");
        else
            helper.setText(R.id.tv_address_title, "地点" + (item.getAddressid() + 1));

    }

}
