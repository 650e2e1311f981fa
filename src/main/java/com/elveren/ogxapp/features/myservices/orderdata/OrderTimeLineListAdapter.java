package com.elveren.ogxapp.features.myservices.orderdata;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;

import java.util.List;

/**
 * Each item is a label followed by one trailing state character. The label is shown and the state
 * picks the icon and line colour.
 */
public class OrderTimeLineListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderTimeLineListAdapter(List<String> data) {
        super(R.layout.item_timeline, data);
    }

    View view =null;

    @Override
    protected void convert(BaseViewHolder helper,  String item) {

        // Precondition for what follows: the item has at least one character. An empty string
        // makes substring throw.
        View ll_timeline = helper.getView(R.id.ll_timeline);

        ll_timeline.getWidth();

        // The last character encodes the step state; the rest is the label
        String timeStr = item.substring(0,item.length()-1);

        helper.setText(R.id.tv_timeline_text, timeStr);

        // endsWith checks only the trailing state character and tests 0, then 1, then 2; the first
        // match wins. With no match, the icon and colour stay as this recycled row last had them.
        if(item.endsWith("0")){
            helper.setImageResource(R.id.iv_timeline_img,R.mipmap.icon_timeline_ago);
            // States 0 and 1 share this opaque line colour; only state 2 uses the other one.
            helper.setBackgroundColor(R.id.view_timeline_line,0xFF42BD56);
        }else if(item.endsWith("1")){
            helper.setImageResource(R.id.iv_timeline_img,R.mipmap.icon_timeline_ok);
            helper.setBackgroundColor(R.id.view_timeline_line,0xFF42BD56);
        }else if(item.endsWith("2")){
            helper.setImageResource(R.id.iv_timeline_img,R.mipmap.icon_timeline_wei);
            helper.setBackgroundColor(R.id.view_timeline_line,0xFFE8E8E8);
        }

    }
}
