/*
 * Shows a list of strings as rows of item_devicemanager, putting each string into that row's
 * tv_device_name text view; the list given to the constructor is the adapter's data.
 */
package com.elveren.ogxapp.features.setting.accountsecurity.devicemanager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;

import java.util.List;

public class DeviceManagerListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DeviceManagerListAdapter(List<String> data) {
        super(R.layout.item_devicemanager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_device_name, item);
    }
}
