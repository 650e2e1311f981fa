/*
 * Recycler adapter that renders each size entry of an order as a single text line in the
 * item_shoporderitem layout.
 */
package com.elveren.ogxapp.features.capitalturnover.billingdetails.status;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.OrderListBean;

import java.util.List;

public class OrderSizeAdapter extends BaseQuickAdapter<OrderListBean.ListBean.Sizes, BaseViewHolder> {
    public OrderSizeAdapter(List<OrderListBean.ListBean.Sizes> data) {
        super(R.layout.item_shoporderitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           OrderListBean.ListBean.Sizes data) {
        // Joins colour, sizes, poesrs, quantity with its unit, and buy price with tab characters,
        // and adds the 元 currency suffix after the price.
        helper.setText(R.id.tv_shoporderdata_kuanshi,
                data.getColour() + "\t" + data.getSizes() + "\t" + data.getPoesrs() + "\t" + data.getBuynum() + data.getNum_unit()
                        + "\t" + data.getBuyprice() + "元");
    }
}
