package com.elveren.ogxapp.features.evaluate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.EvaluateBean;

import java.util.List;

/**
 * The options of the chosen level, each with a box ticked when its id is in the chosen ids.
 */
public class EvaluateOptionAdapter extends BaseQuickAdapter<EvaluateBean.ListBean, BaseViewHolder> {

    private List<String> selectIds;

    public EvaluateOptionAdapter(List<EvaluateBean.ListBean> data, List<String> selectIds) {
        super(R.layout.item_evaluate_option, data);
        this.selectIds = selectIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean.ListBean item) {
        helper.setText(R.id.tv_evaluate_option, item.getName());
        helper.setChecked(R.id.cb_evaluate_option, selectIds.contains(item.getId()));
    }
}
