/*
 * Renders each coupon as one item_coupon row showing its name, expiry, usage limit and amount.
 */
package com.elveren.ogxapp.features.coupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.CouponBean;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponBean.CouponMessageBean,BaseViewHolder>{
    public CouponListAdapter(List<CouponBean.CouponMessageBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.CouponMessageBean item) {
        // view_coupon is made visible on the row at the first data position alone, and is
        // cleared on every other row.
        helper.setVisible(R.id.view_coupon,helper.getLayoutPosition()-getHeaderLayoutCount()==0);
        // A ctype of 1 selects the installation-only note. Any other value, 0 included, selects
        // the repair-only note.
        int type = item.getCtype();
        helper.setText(R.id.tv_coupon_type,item.getCouponName());
        helper.setText(R.id.tv_coupon_time,"有效期至 "+ SimpleDateUtils.getMCHString6(item.getExpiretime()));
        if (type==1){
            helper.setText(R.id.tv_coupon_xianzhi,"只限 安装服务 使用");
        }else {
            helper.setText(R.id.tv_coupon_xianzhi,"只限 维修服务 使用");
        }
        // Concatenating with an empty string turns the amount into text, so the String form of
        // setText is used. Passed as a bare int, it would instead be read as a string resource id.
        helper.setText(R.id.tv_coupon_price,""+item.getMoney());
    }
}
