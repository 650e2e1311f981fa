/*
 * Adapter that gives one item_newmessage row for each string in the list passed to its
 * constructor, leaving each row as the layout defines it.
 */
package com.elveren.ogxapp.features.newmessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;

import java.util.List;

public class NewMessageAcitvityListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewMessageAcitvityListAdapter(List<String> data) {
        super(R.layout.item_newmessage,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String bean) {
    }

}
