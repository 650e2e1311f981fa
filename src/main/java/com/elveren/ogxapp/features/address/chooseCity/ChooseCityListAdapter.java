/*
 * Renders one row per CityBean showing its name, and uses the two names set through
 * ChooseCityListAdapter1 as group labels. The row matching the first name shows "已开放城市" (open
 * cities), and the row matching the second shows "即将开放城市" (opening soon).
 */
package com.elveren.ogxapp.features.address.chooseCity;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AllCityBean;
import com.elveren.ogxapp.common.utils.LogUtil;

import java.util.List;

public class ChooseCityListAdapter extends BaseQuickAdapter<AllCityBean.CityBean, BaseViewHolder> {

    Activity activitys;
    String pricetype="-";
    String citys1,citys2;
    public ChooseCityListAdapter(List<AllCityBean.CityBean> data, Activity activity) {
        super(R.layout.item_choosecity, data);
        activitys=activity;
    }

    /**
     * The activities call this before notifyDataSetChanged; until it is called, both names are
     * null and no row gets a label.
     */
    public void ChooseCityListAdapter1(String citys1, String citys2) {
        this.citys1=citys1;
        this.citys2=citys2;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityBean.CityBean item) {
        String name=item.getCityName();
        // The label is hidden first because rows are reused; it comes back only on a row whose
        // name matches a label name.
        helper.setVisible(R.id.tv_account_year,false);
        helper.setText(R.id.tv_cityname,name);

        LogUtil.e(citys1+"*****"+citys2+"***********000000;;;;;" +name);
        if (name .equals(citys1)) {
            LogUtil.e("***********1111;;;;;" +citys1);
            helper.setVisible(R.id.tv_account_year, true);
            helper.setText(R.id.tv_account_year, "已开放城市");
        }
        // This check runs after the first one, so if both names are equal, the opening-soon text
        // wins.
        if (name .equals(citys2)) {
            LogUtil.e("***********2222;;;;;" +citys2);
            helper.setVisible(R.id.tv_account_year, true);
            helper.setText(R.id.tv_account_year, "即将开放城市");
        }
    }
}
