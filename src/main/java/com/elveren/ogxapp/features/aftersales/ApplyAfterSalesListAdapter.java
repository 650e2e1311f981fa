/*
 * Shows each order item of an after-sales request as a row with an image, a selection radio
 * button, a title, the total quantity and the paid price, plus a nested list of its size entries.
 * Besides the quick adapter's own data, it keeps mMyLiveList, which is set through notifyAdapter.
 * A row tap passes that list and the tapped position to the registered OnItemClickListener, which
 * toggles the item's select flag. convert redraws the check state from that flag, so the selection
 * is stored on the data items.
 */
package com.elveren.ogxapp.features.aftersales;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyAfterSalesListAdapter extends BaseQuickAdapter<ApplyAfterSalesBean.OlistBean, BaseViewHolder> {
    private static final int MYLIVE_MODE_CHECK = 0;
    /**
     * Separate from the constructor data, which goes only to the base class; it stays null until
     * notifyAdapter or getMyLiveList sets it.
     */
    private List<ApplyAfterSalesBean.OlistBean> mMyLiveList;
    int mEditMode = MYLIVE_MODE_CHECK;

    RequestOptions options;
    AfterSalesShopOrderSizeAdapter sizeAdapter;

    /**
     * With append false the given list replaces mMyLiveList by reference; with append true its
     * items are added to the current list, which must not be null then.
     */
    public void notifyAdapter(List<ApplyAfterSalesBean.OlistBean> myLiveList, boolean append) {
        if (!append) {
            mMyLiveList = myLiveList;
        } else {
            mMyLiveList.addAll(myLiveList);
        }

        notifyDataSetChanged();
    }


    public List<ApplyAfterSalesBean.OlistBean> getMyLiveList() {
        // Created on first access, so callers get an empty list instead of null before
        // notifyAdapter runs.
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    public ApplyAfterSalesListAdapter(List<ApplyAfterSalesBean.OlistBean> data) {
        super(R.layout.item_applyaftersaleitem, data);
    }


    public interface OnItemClickListener {
        void onItemClickListener(int position, List<ApplyAfterSalesBean.OlistBean> list);

    }
    private ApplyAfterSalesListAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(ApplyAfterSalesListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApplyAfterSalesBean.OlistBean item) {
        // Center-crop, the loading image as both placeholder and error image, high priority, and
        // no disk cache.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.iv_loading_image)
                .error(R.mipmap.iv_loading_image)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        ImageView imageView = baseViewHolder.getView(R.id.iv_shoporderitem_img);
        // Concatenating with "" turns a null image into the text "null", which the check below
        // treats like empty. Such rows clear any pending load and get the placeholder, so a
        // recycled view does not keep an old picture.
        String picture = "" + item.getSmallImage();   //商品图片
        if (!TextUtils.isEmpty(picture)&&!"null".equals(picture)) {
            Glide.with(BaseApplication.getContext())
                    .load(picture)
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(BaseApplication.getContext()).clear(imageView);
            imageView.setImageResource(R.mipmap.iv_loading_image);
        }



        //RadioButton选中
        if (item.isSelect()) {
            // The radio button mirrors the item's select flag on every bind.
            baseViewHolder.setChecked(R.id.rb_invoice, true);

        } else {
            baseViewHolder.setChecked(R.id.rb_invoice, false);
        }



        // Set on every bind; the position is read at click time, mOnItemClickListener must already
        // be set, and the list passed is mMyLiveList.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(baseViewHolder.getAdapterPosition(), mMyLiveList);

            }
        });

        /**
         * 商品详细属性
         */
        baseViewHolder.setNestView(R.id.ll_recycle_shop_dataitem);
        // Every bind creates a new vertical layout manager and, for items with sizes, a new size
        // adapter.
        RecyclerView rvView = baseViewHolder.getView(R.id.rv_recycle_shop_dataitem);
        rvView.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        rvView.setHasFixedSize(true);
        // An item without sizes clears the nested list.
        if (item.getPSize() == null || item.getPSize().size() == 0) {
            rvView.setAdapter(null);
        } else {
            sizeAdapter = new AfterSalesShopOrderSizeAdapter(item.getPSize());
            rvView.setAdapter(sizeAdapter);

        }

        baseViewHolder.setText(R.id.tv_shoporderdata_title, item.getTitle());
        // Quantity is shown as "x N" and the paid total with the prefix "实付 ¥".
        baseViewHolder.setText(R.id.tv_shoporderdata_shuliang, "x " + item.getBuytotalnum());
        baseViewHolder.setText(R.id.tv_shoporderdata_price, "实付 ¥" + item.getBuytotalprice());
    }

    /**
     * 设置RecyclerView显示模式
     *
     * @param mode 模式编辑
     */
    public void setEditMode(int mode) {
        // Stores the mode and redraws all rows.
        mEditMode = mode;
        notifyDataSetChanged();

    }
}
