/*
 * Binds each ShippingAddress to the same row layout as the swipe adapter through BaseQuickAdapter,
 * setting address, name and phone text; the library handles holder creation and counts items from
 * the list given to the constructor.
 */
package com.elveren.ogxapp.features.address.shopaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ShopAddressListBean;

import java.util.List;

public class ShopAddressManagerListAdapter extends BaseQuickAdapter<ShopAddressListBean.ShippingAddress, BaseViewHolder> {

    public ShopAddressManagerListAdapter( List<ShopAddressListBean.ShippingAddress> list) {
        super(R.layout.item_shopaddressmanager, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopAddressListBean.ShippingAddress msgbean) {
        holder.setText(R.id.tv_address_shopaddress,msgbean.getAddress());
        holder.setText(R.id.tv_address_shopaddress_name,msgbean.getName());
        holder.setText(R.id.tv_address_shopaddress_phone,msgbean.getTelephone());
    }
}
