/*
 * Adapter over MyBaseAdapter that shows Baidu suggestion entries, each as a name line and a
 * city-plus-district line.
 */
package com.elveren.ogxapp.features.address.map;

import android.content.Context;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.elveren.ogxapp.R;

import java.util.List;

public class NearAddress1Adapter extends MyBaseAdapter<SuggestionResult.SuggestionInfo> {


    public NearAddress1Adapter(Context context, int layoutResId, List<SuggestionResult.SuggestionInfo> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void setConvert(BaseViewHolder viewHolder, SuggestionResult.SuggestionInfo item) {
        viewHolder.setTextView(R.id.item_address_name_tv, item.key);
        viewHolder.setTextView(R.id.item_address_detail_tv, item.city+item.district);
    }
}
