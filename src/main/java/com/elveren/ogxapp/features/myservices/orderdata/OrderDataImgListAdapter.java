/*
 * Each list string is a URL or path that Glide loads into the row's single ImageView. The image is
 * centre-cropped, loaded at high priority and not written to the disk cache. A shared placeholder
 * shows while loading and on error.
 */
package com.elveren.ogxapp.features.myservices.orderdata;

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

import java.util.List;

public class OrderDataImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Rebuilt on every convert call, so it only ever holds the options of the row bound most
     * recently.
     */
    RequestOptions options ;

    public OrderDataImgListAdapter(List<String> data) {
        super(R.layout.item_shareimg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_order_im = helper.getView(R.id.iv_order_im);
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.iv_loading_image)
                .error(R.mipmap.iv_loading_image)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Null or empty items skip the load. The recycled ImageView is cleared and shows the
        // placeholder instead of the image from the row it last showed.
        if(!TextUtils.isEmpty(item)&& item != "") {
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than any activity's.
            Glide.with(BaseApplication.getContext()).load(item).apply(options).into(iv_order_im);
        } else {
            Glide.with(BaseApplication.getContext()).clear(iv_order_im);
            iv_order_im.setImageResource(R.mipmap.iv_loading_image);
        }
    }
}
