package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;

import java.util.List;

/**
 * Each entry is the display text followed by one state character.
 */
public class ShopOrderTimeLineListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopOrderTimeLineListAdapter(List<String> list) {
        super(R.layout.item_timeline, list);
    }

    View view = null;

    @Override
    protected void convert(BaseViewHolder holder, String s) {

        holder.getView(R.id.ll_timeline).getWidth();

        // The last character of each entry encodes its state: 0 past, 1 done, 2 pending
        holder.setText(R.id.tv_timeline_text, s.substring(0, s.length() - 1));
        // The digit is matched only at the end of the entry. The checks run in the
        // order 0, 1, 2, and the first hit wins. States 0 and 1 draw the green line, while 2 draws
        // the grey 0xFFE8E8E8 line. An empty entry makes the substring above throw.
        if (s.endsWith("0")){
            holder.setImageResource(R.id.iv_timeline_img,R.mipmap.icon_timeline_ago);
            holder.setBackgroundColor(R.id.view_timeline_line, 0xFF42BD56);
        }else if (s.endsWith("1")){
            holder.setImageResource(R.id.iv_timeline_img,R.mipmap.icon_timeline_ok);
            holder.setBackgroundColor(R.id.view_timeline_line, 0xFF42BD56);
        }else if (s.endsWith("2")){
            holder.setImageResource(R.id.iv_timeline_img,R.mipmap.icon_timeline_wei);
            holder.setBackgroundColor(R.id.view_timeline_line, 0xFFE8E8E8);
        }

    }
}
