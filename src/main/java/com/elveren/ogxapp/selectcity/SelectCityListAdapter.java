/*
 * Each city string from the list given to the constructor fills tv_city in one item_selectcity
 * row, in list order.
 */
package com.elveren.ogxapp.selectcity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;

import java.util.List;

/**
 * One item_selectcity row per city name.
 */
public class SelectCityListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectCityListAdapter(List<String> data) {
        super(R.layout.item_selectcity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String city) {
        // Shows the name exactly as it is stored.
        helper.setText(R.id.tv_city, city);
    }
}
