/*
 * Renders each size entry of a services order as one text row in item_shoporderitem, joining its
 * fields with tabs.
 */
package com.elveren.ogxapp.features.myservices;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.MyServiceListBean;

import java.util.List;

public class SizeAdapter extends BaseQuickAdapter<MyServiceListBean.ListBean.Sizes, BaseViewHolder> {
    public SizeAdapter(List<MyServiceListBean.ListBean.Sizes> list){
        super(R.layout.item_shoporderitem,list);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyServiceListBean.ListBean.Sizes item) {

        // Buy number and unit are joined with no tab between them, so 2 and 件 give 2件. Java string
        // concatenation prints any null field as null.
        helper.setText(R.id.tv_shoporderdata_kuanshi,item.getColour()+"\t"+item.getSizes()+"\t"+item.getPoesrs()+"\t"+item.getBuynum()+item.getNum_unit()+"\t"+item.getBuyprice()+"元");
    }
}
