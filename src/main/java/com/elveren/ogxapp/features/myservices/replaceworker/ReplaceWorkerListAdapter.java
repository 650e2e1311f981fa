/*
 * Fills the same item_change_shifu row layout that FullDelDemoAdapter uses, but from plain
 * strings, setting only the name text.
 */
package com.elveren.ogxapp.features.myservices.replaceworker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;

import java.util.List;

public class ReplaceWorkerListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReplaceWorkerListAdapter(List<String> data) {
        super(R.layout.item_change_shifu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_replace_name, item);
    }
}
