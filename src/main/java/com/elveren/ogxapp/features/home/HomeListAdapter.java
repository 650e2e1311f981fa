/*
 * Binds team entries to item_teamre_commend rows. Each row shows the name, the score with 分
 * appended, the finish and worker counts, the note and up to four tag labels, and loads a circular
 * logo through Glide. When the logo is empty, the row falls back to a default header image
 * instead.
 */
package com.elveren.ogxapp.features.home;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.TeamListBean;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<TeamListBean.TeamsBean, BaseViewHolder> {
    /**
     * The row layout is fixed to item_teamre_commend, and the data list goes to the base adapter.
     */
    public HomeListAdapter(List<TeamListBean.TeamsBean> data) {
        super(R.layout.item_teamre_commend,data );
    }
    RequestOptions options;
    @Override
    protected void convert(BaseViewHolder helper, TeamListBean.TeamsBean item) {
        // Concatenating with an empty string turns a null field into the text null instead of
        // throwing.
        helper.setText(R.id.tv_team_name,""+item.getName());
        helper.setText(R.id.tv_team_fen,""+item.getFen()+"分");
        helper.setText(R.id.tv_team_dan,""+item.getFinishCount()+"单");
        helper.setText(R.id.tv_team_ren,""+item.getWorkerOfCount()+"人");
        helper.setText(R.id.tv_team_jiesao,""+item.getNote());
        // All four tags are hidden first because row views are reused; without this, a row could
        // keep tags from the previous item.
        helper.setVisible(R.id.tv_home_order_tag1,false);
        helper.setVisible(R.id.tv_home_order_tag2,false);
        helper.setVisible(R.id.tv_home_order_tag3,false);
        helper.setVisible(R.id.tv_home_order_tag4,false);
        if(item.getTag()!=null&& !TextUtils.isEmpty(item.getTag())){
            String tag=""+item.getTag();//1,2,3,4
            // Tags are matched by substring, so tag 1,3 shows tags 1 and 3, and a value containing
            // 12 would also show tags 1 and 2.
            if(tag.contains("1")){
                helper.setVisible(R.id.tv_home_order_tag1,true);
            }
            if(tag.contains("2")){
                helper.setVisible(R.id.tv_home_order_tag2,true);
            }
            if(tag.contains("3")){
                helper.setVisible(R.id.tv_home_order_tag3,true);
            }
            if(tag.contains("4")){
                helper.setVisible(R.id.tv_home_order_tag4,true);
            }
        }


        ImageView imageView=helper.getView(R.id.iv_hometeam_header);
        String url=""+item.getLogo();
        // The options are rebuilt on every bind. Disk caching is off, so each bind loads the logo
        // again, and the placeholder doubles as the error image.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_header1)
                .error(R.mipmap.icon_header1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        if(!TextUtils.isEmpty(url)&&url!=""){
            // Circle crop is added only on the load branch, on top of centerCrop.
            options.circleCrop();
            Glide.with(BaseApplication.getContext()).load( url).apply(options).into(imageView);
        }else{
            // Clearing cancels any pending load for a reused view, so a late image cannot
            // overwrite the default header.
            Glide.with(BaseApplication.getContext()).clear(imageView);
            imageView.setImageResource(R.mipmap.icon_header1);
        }
    }
}
