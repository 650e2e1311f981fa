/*
 * Renders each size entry of an after-sales order item as one line of text in the
 * item_shoporderitem layout, and serves as the nested list inside each product row.
 */
package com.elveren.ogxapp.features.aftersales;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;

import java.util.List;

public class AfterSalesShopOrderSizeAdapter extends BaseQuickAdapter<ApplyAfterSalesBean.OlistBean.PSizeBean, BaseViewHolder> {
    public AfterSalesShopOrderSizeAdapter(List<ApplyAfterSalesBean.OlistBean.PSizeBean> orderSizeBeans) {
        super(R.layout.item_shoporderitem, orderSizeBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAfterSalesBean.OlistBean.PSizeBean item) {
            // Joins colour, size, power, quantity with its unit, and price (suffixed 元) into one
            // text view, separated by tabs.
            helper.setText(R.id.tv_shoporderdata_kuanshi, item.getColour() + "\t" + item.getSizes() + "\t" + item.getPowers() +"\t"+ item.getBuynum()+item.getNum_unit()+"\t"+item.getBuyprice()+"元");
    }
}
