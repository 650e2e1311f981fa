/*
 * Binds each size entry of one order item to a single text row of item_shoporderitem. The entries
 * come from the list given to the constructor.
 */
package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ShopOrderDataListBean;

import java.util.List;

public class ShopOrderSizeAdapter extends BaseQuickAdapter<ShopOrderDataListBean.ListBean.ProductSizesBean, BaseViewHolder>{
    public ShopOrderSizeAdapter(List<ShopOrderDataListBean.ListBean.ProductSizesBean> list) {
        super(R.layout.item_shoporderitem, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopOrderDataListBean.ListBean.ProductSizesBean bean) {
    // Fields are joined by tabs. num_unit is appended straight after buynum, so 2 and 件 show as
    // 2件. Any null field prints as the text null.
    holder.setText(R.id.tv_shoporderdata_kuanshi,bean.getColour()+ "\t"+bean.getSizes()+ "\t"+bean.getPoesrs()+ "\t"+bean.getBuynum()+bean.getNum_unit()+ "\t"+bean.getBuyprice()+"元");

    }
}
