/*
 * Shows each saved history address in item_setupaddresslist. The first line shows the province,
 * city and district separated by tabs, and the second shows the street followed by the road with
 * no separator.
 */
package com.elveren.ogxapp.features.address.setupaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddressHistoryListBean;

import java.util.List;

public class SetupAddressListAdapter extends BaseQuickAdapter<AddressHistoryListBean,BaseViewHolder> {
  public SetupAddressListAdapter(List<AddressHistoryListBean> data) {
    super(R.layout.item_setupaddresslist,data);
  }

  @Override
  protected void convert(BaseViewHolder helper, AddressHistoryListBean item) {
    helper.setText(R.id.tv_setupaddress1,item.getProvince()+"\t"+item.getCity()+"\t"+item.getDistrict());
    helper.setText(R.id.tv_setupaddress2,item.getStreet()+item.getRoad());
  }
}
