/*
 * Binds the activity's view fields for ButterKnife: the constructor looks up each ID in a source
 * view and casts it to the field's type, and unbind clears the fields again. ButterKnife.bind in
 * onCreate runs it after setContentView, which it needs because the lookups search the inflated
 * layout.
 */
package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.expressageinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;

public class ShopExpressageActivity_ViewBinding implements Unbinder {
    private ShopExpressageActivity target;

    @UiThread
    public ShopExpressageActivity_ViewBinding(ShopExpressageActivity target) {
        // With no source given, the lookups search the window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopExpressageActivity_ViewBinding(ShopExpressageActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an ID is missing or has another type; the quoted field
        // name goes into that error message.
        target.tbToobar = Utils.findRequiredViewAsType(source, R.id.tb_toobar, "field 'tbToobar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_orderitemlist, "field 'mRecyclerView'", RecyclerView.class);
        target.tvShopexpressageName = Utils.findRequiredViewAsType(source, R.id.tv_shopexpressage_name, "field 'tvShopexpressageName'", TextView.class);
        target.tvShopexpressageAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopexpressage_address, "field 'tvShopexpressageAddress'", TextView.class);
        target.tvShopexpressageId = Utils.findRequiredViewAsType(source, R.id.tv_shopexpressage_id, "field 'tvShopexpressageId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopExpressageActivity target = this.target;
        // A second unbind throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbToobar = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.tvShopexpressageName = null;
        target.tvShopexpressageAddress = null;
        target.tvShopexpressageId = null;
    }
}
