/*
 * Fills one item_taskinfo_lightbox row per entry with a label, a size formula and a count.
 */
package com.elveren.ogxapp.features.myservices.orderdata.taskinfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.TaskILightBoxListBean;

import java.util.List;

/**
 * One row per light box of the task: its number from 1, its size and its count.
 */
public class TaskInfoLightBoxListAdapter extends BaseQuickAdapter<TaskILightBoxListBean.ListBean, BaseViewHolder> {

    public TaskInfoLightBoxListAdapter(List<TaskILightBoxListBean.ListBean> data) {
        super(R.layout.item_taskinfo_lightbox, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskILightBoxListBean.ListBean item) {
        // The number is the item's indexOf position in getData() plus one, so the third entry
        // reads 灯箱3.
        helper.setText(R.id.tv_taskinfo_lightbox_id, "灯箱" + (getData().indexOf(item) + 1));
        // Height 2, width 3 and area 6 give "2m x 3m = 6m²"; the area is printed as given, not
        // computed here.
        helper.setText(R.id.tv_taskinfo_lightbox_content, item.getMheight() + "m x " + item.getMwidth() + "m" + " = " + item.getMarea() + "m²");
        helper.setText(R.id.tv_taskinfo_lightbox_amount, item.getAmount() + "个");
    }
}
