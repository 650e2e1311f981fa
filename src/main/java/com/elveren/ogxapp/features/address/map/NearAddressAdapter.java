package com.elveren.ogxapp.features.address.map;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.elveren.ogxapp.R;

import java.util.List;

/**
 * Rows for the places near the chosen point: the place's name, and its address below it.
 */
public class NearAddressAdapter extends MyBaseAdapter<PoiInfo> {


    public NearAddressAdapter(Context context, int layoutResId, List<PoiInfo> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void setConvert(BaseViewHolder viewHolder, PoiInfo item) {
        viewHolder.setTextView(R.id.item_address_name_tv, item.name);
        viewHolder.setTextView(R.id.item_address_detail_tv, item.address);
    }
}
