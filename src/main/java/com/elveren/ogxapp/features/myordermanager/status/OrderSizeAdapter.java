/*
 * Adapter that renders each size entry of an order as one text row, built from its colour, sizes,
 * poesrs, quantity with unit, and price followed by 元.
 */
package com.elveren.ogxapp.features.myordermanager.status;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.OrderListBean;

import java.util.List;

/**
 * 订单规格参数拼接
 */

public class OrderSizeAdapter extends BaseQuickAdapter<OrderListBean.ListBean.Sizes, BaseViewHolder> {

    public OrderSizeAdapter(List<OrderListBean.ListBean.Sizes> itemSize) {
        super(R.layout.item_shoporderitem, itemSize);
    }

    /**
     * Example: colour Red, sizes L, poesrs A, buynum 2, num_unit pcs, buyprice 99 become
     * "Red\tL\tA\t2pcs\t99元".
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListBean.ListBean.Sizes sizes) {
        // 展示拼接后的规格
        baseViewHolder.setText(R.id.tv_shoporderdata_kuanshi, sizes.getColour() + "\t" + sizes.getSizes() + "\t" + sizes.getPoesrs() + "\t" + sizes.getBuynum() + sizes.getNum_unit() + "\t" + sizes.getBuyprice() + "元");
    }


}
