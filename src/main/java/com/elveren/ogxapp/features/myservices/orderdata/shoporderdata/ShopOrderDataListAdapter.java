package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata;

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
import com.elveren.ogxapp.common.bean.ogx.ShopOrderDataListBean;

import java.util.List;

/**
 * Binds one order line. Each row holds a nested vertical list of its product sizes.
 */
public class ShopOrderDataListAdapter extends BaseQuickAdapter<ShopOrderDataListBean.ListBean, BaseViewHolder> {
    RequestOptions options;
@Override
protected void convert(BaseViewHolder holder, ShopOrderDataListBean.ListBean bean) {

    holder.setText(R.id.tv_shoporderdata_price,"拼团 \uFFE5"+bean.getPrice());
    // The quantity is the sum of the bought numbers of the product's sizes.
    int buynum = 0;
    if (bean.getProductSizes() != null) {
        for (ShopOrderDataListBean.ListBean.ProductSizesBean size : bean.getProductSizes()) {
            buynum += size.getBuynum();
        }
    }
    holder.setText(R.id.tv_shoporderdata_shuliang,"x"+buynum);
    holder.setText(R.id.tv_shoporderdata_title,bean.getTitle());
    holder.setNestView(R.id.ll_recycle_shop_dataitem);

    RecyclerView rv_shop_order_item_size=holder.getView(R.id.rv_recycle_shop_dataitem);
    LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
    rv_shop_order_item_size.setLayoutManager(layoutManager);
    rv_shop_order_item_size.setHasFixedSize(true);
    // If the size list is null or empty, this bind removes any size adapter from the nested list.
    if (bean.getProductSizes()==null||bean.getProductSizes().size()==0){
        rv_shop_order_item_size.setAdapter(null);
    }else{
        sizeAdapter=new ShopOrderSizeAdapter(bean.getProductSizes());
        rv_shop_order_item_size.setAdapter(sizeAdapter);
    }
    ImageView iv_shoporderitem_img=holder.getView(R.id.iv_shoporderitem_img);
    // The options are rebuilt on every bind. With DiskCacheStrategy.NONE, images are never written
    // to Glide's disk cache.
    options = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.iv_loading_image)
            .error(R.mipmap.iv_loading_image)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.NONE);
    // Concatenating with "" turns a null image into the text "null". The check below therefore
    // rejects that string as well as the empty one. With no valid URL, no load starts and the view
    // shows the loading image.
    String url= ""+bean.getImage();
    if (!TextUtils.isEmpty(url)&&!"null".equals(url)) {
        Glide.with(BaseApplication.getContext())
                .load(url)
                .apply(options)
                .into(iv_shoporderitem_img);
    } else {
        Glide.with(BaseApplication.getContext()).clear(iv_shoporderitem_img);
        iv_shoporderitem_img.setImageResource(R.mipmap.iv_loading_image);
    }

}
    /**
     * Holds only the adapter of the row bound most recently.
     */
    ShopOrderSizeAdapter sizeAdapter;
    public ShopOrderDataListAdapter(List<ShopOrderDataListBean.ListBean> list) {
        super(R.layout.item_shoporderdataitem, list);
    }

}
