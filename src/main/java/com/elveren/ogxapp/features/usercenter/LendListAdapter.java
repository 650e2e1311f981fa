/*
 * Binds each string label of a menu list into an item_lend row: the label text, one of two divider
 * views, and an icon picked by exact label match. A label matching none of the branches keeps
 * whatever icon the view already has, either the layout default or the image a recycled row showed
 * last.
 */
package com.elveren.ogxapp.features.usercenter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;

import java.util.List;

public class LendListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LendListAdapter(@Nullable List<String> data) {
        super(R.layout.item_lend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_yaoqing,item);
        // "收藏", "意见反馈" and "设置" show view_user_item1 and hide view_user_item, and every other
        // label does the reverse, so each row has exactly one of the two visible. A null item
        // would throw here because equals is called on it.
        if (item.equals("收藏") ||item.equals("意见反馈") ||item.equals("设置")){
            helper.setVisible(R.id.view_user_item, false);
            helper.setVisible(R.id.view_user_item1, true);
        } else {
            helper.setVisible(R.id.view_user_item, true);
            helper.setVisible(R.id.view_user_item1, false);
        }
        // Hidden first so that a recycled row which last showed "周转易" does not keep the extra
        // image. Only that label turns it back on.
        helper.setVisible(R.id.iv_yaoqing, false);
        if (item.equals("周转易")) {
            helper.setVisible(R.id.iv_yaoqing,true);
            helper.setImageResource(R.id.iv_user_img, R.mipmap.icon_yi);
        } else if (item.equals("我的钱包")) {
            helper.setImageResource(R.id.iv_user_img, R.mipmap.icon_user_list9);
        } else if (item.equals("图库")) {
            helper.setImageResource(R.id.iv_user_img, R.mipmap.icon_user_list1);
        } else if (item.equals("收藏")) {
            helper.setImageResource(R.id.iv_user_img, R.mipmap.icon_user_list2);
        } else if (item.equals("优惠劵")) {
            helper.setImageResource(R.id.iv_user_img, R.mipmap.icon_user_list4);
        } else if (item.equals("帮助中心")) {
            helper.setImageResource(R.id.iv_user_img, R.mipmap.icon_help);
        } else if (item.equals("意见反馈")) {
            helper.setImageResource(R.id.iv_user_img, R.mipmap.icon_user_list5);
        } else if (item.equals("设置")) {
            helper.setImageResource(R.id.iv_user_img, R.mipmap.icon_user_list6);
        }
    }
}
