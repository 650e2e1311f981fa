/*
 * Renders each product of an after-sales record as a row with image, selection state, a nested
 * list of sizes, title, quantity and amount paid. Rows come from the list given to the base
 * adapter, which the activity replaces through setNewData, and convert fills one row per item. A
 * second list, mMyLiveList, is kept apart and changed only through notifyAdapter and
 * getMyLiveList.
 */
package com.elveren.ogxapp.features.aftersales.aftersalesdetail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交退货详情 我的退货
 *
 * 
 */
public class ApplyAfterSalesDetailListAdapter extends BaseQuickAdapter<ApplyAfterSalesBean.OlistBean, BaseViewHolder> {
    private static final int MYLIVE_MODE_CHECK = 0;

    int mEditMode = MYLIVE_MODE_CHECK;

    /**
     * Kept apart from the base adapter's data; created lazily by getMyLiveList.
     */
    private List<ApplyAfterSalesBean.OlistBean> mMyLiveList;
   ApplyAfterSalesDetailSizeAdapter sizeAdapter;
    RequestOptions options;

    public ApplyAfterSalesDetailListAdapter(List<ApplyAfterSalesBean.OlistBean> mMyLiveList) {
        super( R.layout.item_applyaftersaledetailitem, mMyLiveList );
    }

    /**
     * With isAppend false the given list replaces mMyLiveList by reference; otherwise its items
     * are appended. Either way every row is redrawn.
     */
    public void notifyAdapter(List<ApplyAfterSalesBean.OlistBean> myLiveList, boolean isAppend) {
        if (!isAppend) {
            mMyLiveList = myLiveList;
        } else {
            getMyLiveList().addAll( myLiveList );
        }
        notifyDataSetChanged();
    }

    public List<ApplyAfterSalesBean.OlistBean> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAfterSalesBean.OlistBean item) {
        // Options are rebuilt on each bind, and with DiskCacheStrategy.NONE the loaded images are
        // not cached on disk.
        options = new RequestOptions () .centerCrop () .placeholder ( R.mipmap.iv_loading_image )
                .error ( R.mipmap.iv_loading_image ) .priority ( Priority.HIGH )
                .diskCacheStrategy ( DiskCacheStrategy.NONE );
        ImageView imageView = helper.getView( R.id.iv_shoporderitem_img );
        // Concatenation turns a null URL into the text "null", which is why that text is checked
        // below.
        String imgurl = item.getSmallImage()+"";
        if (!TextUtils.isEmpty( imgurl ) && !"null".equals( imgurl )) {
            Glide.with(BaseApplication.getContext()).load( imgurl ).apply ( options )
                    .into( imageView );
        } else {
            // Clearing the pending load keeps a recycled row from later showing another item's
            // image.
            Glide.with(BaseApplication.getContext()).clear( imageView );
            imageView.setImageResource( R.mipmap.iv_loading_image );
        }
        if (item.isSelect()){
            helper.setChecked( R.id.rb_invoice,true );
        }else {
            helper.setChecked( R.id.rb_invoice,false );
        }
        helper.setNestView(R.id.ll_recycle_shop_dataitem);
        // Each row has its own nested list of sizes, given a new layout manager on every bind.
        RecyclerView mRecyclerView = helper.getView( R.id.rv_recycle_shop_dataitem );
        mRecyclerView.setLayoutManager( new LinearLayoutManager ( helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false ) );
        mRecyclerView.setHasFixedSize( true );
        if (item.getPSize()!=null && item.getPSize().size()!=0){
            sizeAdapter = new ApplyAfterSalesDetailSizeAdapter( item.getPSize() ) ;
            mRecyclerView.setAdapter( sizeAdapter );
        } else {
            // Removing the adapter keeps a recycled row from showing the sizes of the item it held
            // before.
            mRecyclerView.setAdapter( null );
        }
        helper.setText( R.id.tv_shoporderdata_title, item.getTitle() );
        // Example: buytotalnum 2 and buytotalprice 39.9 give "x 2" and "实付 ¥39.9".
        helper.setText( R.id.tv_shoporderdata_shuliang, "x " + item.getBuytotalnum() );
        helper.setText( R.id.tv_shoporderdata_price, "实付 ¥"+item.getBuytotalprice() );
    }

}
