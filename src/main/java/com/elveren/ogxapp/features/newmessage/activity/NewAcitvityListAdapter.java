/*
 * Adapter that fills each item_newactivity row's image from the bean's image URL with Glide. The
 * image is center-cropped, the loading image shows while loading and on error, the request runs at
 * high priority and nothing is cached on disk.
 */
package com.elveren.ogxapp.features.newmessage.activity;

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
import com.elveren.ogxapp.common.bean.ogx.ActivityListBean;

import java.util.List;

/**
 * One row per activity, showing its image. Beans with a null or empty imgUrl skip the Glide load
 * and show the placeholder image instead.
 */
public class NewAcitvityListAdapter extends BaseQuickAdapter<ActivityListBean.ListBean, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so it holds only the options built last.
     */
    RequestOptions options ;

    public NewAcitvityListAdapter(List<ActivityListBean.ListBean> data) {
        super(R.layout.item_newactivity,data);


    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean.ListBean bean) {
        ImageView iv_activity_img = helper.getView(R.id.iv_activity_img);
        // With DiskCacheStrategy.NONE, each bind that Glide's memory cache can't serve downloads
        // the image again.
        options = new RequestOptions()
                .centerCrop()
                // 加载成功之前占位图
                .placeholder(R.mipmap.loading_image)
                // 加载错误之后的错误图
                .error(R.mipmap.loading_image)
                // 加载优先级
                .priority(Priority.HIGH)
                // 不做磁盘缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        String imgUrl = bean.getImgUrl();
        if(!TextUtils.isEmpty(imgUrl)&&imgUrl!=""){
            Glide.with(BaseApplication.getContext())
                    .load(imgUrl)
                    .apply(options)
                    .into(iv_activity_img);
        } else {
            // Clearing first matters for recycled rows: otherwise an earlier load for the view's
            // previous bean could finish and overwrite the placeholder.
            Glide.with(BaseApplication.getContext()).clear(iv_activity_img);
            iv_activity_img.setImageResource(R.mipmap.loading_image);
        }
    }

}
