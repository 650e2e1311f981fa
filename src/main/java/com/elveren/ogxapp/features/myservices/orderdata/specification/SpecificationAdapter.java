/*
 * Renders each SpecificationBean as one row of item_orderdata_specification, filling its two text
 * views from the bean.
 */
package com.elveren.ogxapp.features.myservices.orderdata.specification;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.SpecificationBean;

import java.util.List;

/**
 * One row per light-box size: 灯箱 mid + 1, then height x width = area.
 */
public class SpecificationAdapter extends BaseQuickAdapter<SpecificationBean, BaseViewHolder> {

    public SpecificationAdapter(List<SpecificationBean> data) {
        super(R.layout.item_orderdata_specification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecificationBean item) {
        helper.setText(R.id.tv_specification_id, "灯箱" + (item.getMid() + 1));
        // The doubles print with a decimal point, so height 2, width 1.5 and area 3 show as "2.0m
        // x 1.5m = 3.0m²".
        helper.setText(R.id.tv_specification_content, item.getMheight() + "m x " + item.getMwidth() + "m" + " = " + item.getMarea() + "m²");
    }
}
