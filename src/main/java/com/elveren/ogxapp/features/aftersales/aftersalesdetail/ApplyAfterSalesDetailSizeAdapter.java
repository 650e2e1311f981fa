/*
 * Binds each size entry of an after-sales order to a row of the shared shop order item layout,
 * showing colour, sizes, powers, quantity with unit and price as one tab-separated text line.
 */
package com.elveren.ogxapp.features.aftersales.aftersalesdetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ApplyAfterSalesBean;

import java.util.List;

/*
* @描述       售后详情列表适配器类
*/

public class ApplyAfterSalesDetailSizeAdapter extends BaseQuickAdapter<ApplyAfterSalesBean.OlistBean.PSizeBean, BaseViewHolder> {

    public ApplyAfterSalesDetailSizeAdapter(List<ApplyAfterSalesBean.OlistBean.PSizeBean> data) {
        super(R.layout.item_shoporderitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAfterSalesBean.OlistBean.PSizeBean pSizeBean) {
        // Concatenation turns any null getter into the text null; buynum and num_unit are joined
        // with no tab, so a buynum of 2 and a unit of pcs show as 2pcs, followed by the price with
        // 元.
        helper.setText(R.id.tv_shoporderdata_kuanshi, pSizeBean.getColour() + "\t" +pSizeBean.getSizes()+"\t"+pSizeBean.getPowers()+"\t" +pSizeBean.getBuynum()+pSizeBean.getNum_unit()+"\t"+""+pSizeBean.getBuyprice()+ "元");

    }

}
