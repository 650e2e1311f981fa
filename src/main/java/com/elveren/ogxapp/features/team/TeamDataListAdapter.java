/*
 * Binds each finished task of a team to one item_teamdata_img row: address, area, height, a
 * formatted time and up to two install photos. BaseQuickAdapter calls convert for every row it
 * shows and reuses row views, so convert resets the photo slots before filling them. The activity
 * supplies the rows through setNewData.
 */
package com.elveren.ogxapp.features.team;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.TeamDataListBean;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;

import java.util.List;

public class TeamDataListAdapter extends BaseQuickAdapter<TeamDataListBean.FinishtaskBean, BaseViewHolder> {
    Activity activitys;
    RequestOptions options;

    public TeamDataListAdapter(List<TeamDataListBean.FinishtaskBean> data, Activity activity) {
        super(R.layout.item_teamdata_img, data);
        this.activitys = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataListBean.FinishtaskBean item) {
        // The address is addressStr followed directly by addressWrite, with no separator.
        helper.setText(R.id.tv_teamdata_address,item.getAddressStr()+item.getAddressWrite());
        // Area gets an m² suffix and height an m suffix; for example, an area of 12 shows as
        // "12m²".
        helper.setText(R.id.tv_teamdata_are,item.getArea()+"m²");
        helper.setText(R.id.tv_teamdata_height,item.getHeigher()+"m");
        // predictTime is turned into text, so a null predictTime becomes "null" and is skipped in
        // favour of maintainTime. If neither is present, the time text is left unchanged.
        if(!TextUtils.isEmpty("" + item.getPredictTime()) && !"null".equals("" + item.getPredictTime())) {
            helper.setText(R.id.tv_teamdata_time, SimpleDateUtils.getMCHString1("" + item.getPredictTime()));
        }else if(!TextUtils.isEmpty(item.getMaintainTime())) {
            helper.setText(R.id.tv_teamdata_time, SimpleDateUtils.getMCHString1(item.getMaintainTime()));
        }


        //------------------------ 图片 绑定数据
        ImageView teamdata_img1 = helper.getView(R.id.iv_teamdata_img1);
        ImageView teamdata_img2 = helper.getView(R.id.iv_teamdata_img2);
        // Both photo slots start hidden because row views are reused and may still show a previous
        // task's photos.
        teamdata_img1.setVisibility(View.GONE);
        teamdata_img2.setVisibility(View.GONE);

        // The options are rebuilt on each bind: centre crop, loading_image as placeholder and
        // error image, high priority, no disk cache.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.loading_image)
                .error(R.mipmap.loading_image)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // A null or empty list leaves both slots hidden. One URL fills only the first slot, while
        // two or more fill the first two slots and ignore the rest. An empty URL leaves its slot
        // hidden.
        if (item.getInstallImgList()!=null) {
            if (item.getInstallImgList().size()==1){
                String urls=item.getInstallImgList().get(0);
                if (!TextUtils.isEmpty(urls) && urls != "") {
                    // Glide is started with the application context, so these loads are not tied
                    // to the activity's lifecycle.
                    Glide.with(BaseApplication.getContext())
                            .load(urls)
                            .apply(options)
                            .into(teamdata_img1);
                    teamdata_img2.setVisibility(View.GONE);
                    teamdata_img1.setVisibility(View.VISIBLE);
                }
            }else if (item.getInstallImgList().size()>1){
                String urls1=item.getInstallImgList().get(0);
                String urls2=item.getInstallImgList().get(1);
                //--------------------------------------图片1
                if (!TextUtils.isEmpty(urls1) && urls1 != "") {
                    Glide.with(BaseApplication.getContext())
                            .load(urls1)
                            .apply(options)
                            .into(teamdata_img1);
                    teamdata_img1.setVisibility(View.VISIBLE);
                }
                //--------------------------------------图片2
                if (!TextUtils.isEmpty(urls2) && urls2 != "") {
                    Glide.with(BaseApplication.getContext())
                            .load(urls2)
                            .apply(options)
                            .into(teamdata_img2);
                    teamdata_img2.setVisibility(View.VISIBLE);
                }
            }
        }


    }


}
