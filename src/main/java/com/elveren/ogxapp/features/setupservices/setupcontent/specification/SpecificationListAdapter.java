package com.elveren.ogxapp.features.setupservices.setupcontent.specification;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.SpecificationBean;

import java.util.List;

/**
 * BaseQuickAdapter variant of the row. Each item shows height x width = area with its count, and
 * its label is mid + 1, so mid 0 shows as 灯箱1.
 */
public class SpecificationListAdapter extends BaseQuickAdapter<SpecificationBean, BaseViewHolder> {
    private int spid=1;
    public SpecificationListAdapter( List<SpecificationBean> data) {
        super(R.layout.item_specification,data);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, SpecificationBean item) {
        spid++;
        helper.setText(R.id.tv_specification_content, item.getMheight() + "m x " + item.getMwidth()+"m"+" = "+item.getMarea()+"m²\n"+item.getAmount()+"个");
        helper.setText(R.id.tv_specification_id, "灯箱"+(item.getMid()+1));
    }
}
