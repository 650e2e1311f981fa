/*
 * Binds each service or shop order to one shared row layout, and picks a service panel or a shop
 * panel by task type. The base adapter calls convert for each visible position. convert first
 * swaps the two panels and registers the child-click ids for the chosen one. It then fills text
 * and images from the bean, and last walks a chain of status codes that sets the status label and
 * shows or hides each action button. Rows are recycled, so every branch sets visibility explicitly
 * rather than relying on layout defaults. Images load through Glide with options rebuilt on each
 * bind, and a nested list shows a shop item's sizes.
 */
package com.elveren.ogxapp.features.myservices;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.MyServiceListBean;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;

import java.util.List;

/**
 * Adapter over MyServiceListBean.ListBean rows built on BaseQuickAdapter, which inflates the
 * single layout given in the constructor and passes each row's holder and bean to convert.
 */
public class MyServiceListAdapter extends BaseQuickAdapter<MyServiceListBean.ListBean, BaseViewHolder> {

    /**
     * Glide options for the image loaded during the current bind; convert builds a new instance on
     * every call, so the field carries nothing that a later row relies on.
     */
    com.bumptech.glide.request.RequestOptions options;
    /**
     * The SizeAdapter built for the most recent shop row that had sizes; each nested RecyclerView
     * keeps its own adapter, so earlier rows do not depend on this field.
     */
    SizeAdapter sizeAdapter;

    /**
     * The list becomes the base adapter's data; every row inflates item_myservice_status, which
     * contains both the service panel and the shop panel.
     */
    public MyServiceListAdapter(List<MyServiceListBean.ListBean> data) {
        super(R.layout.item_myservice_status, data);
    }

    /**
     * Fills one recycled row from sldp. Type 1 or 2 goes to the service panel and type 3 or 4 to
     * the shop panel; any other type writes nothing, so the row keeps what its last bind left.
     * Inside each panel the order is fixed: panel swap and click ids, then content, then the
     * status chain. The status chain's visibility calls run last, so they override any earlier
     * call on the same view.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyServiceListBean.ListBean sldp) {
        int type = sldp.getTaskType();
        sldp.getOrderId();
        if (type == 1 || type == 2) {//安装  维修
            // Both panels are set because a recycled row may have shown the shop panel for its
            // previous bean.
            helper.setVisible(R.id.ic_shoporder, false);
            helper.setVisible(R.id.ll_service_item, true);
            // Each id is registered with the base adapter, so a tap on that child is reported
            // through the adapter's item-child click listener with the row position. The handler,
            // set up outside this class, tells the buttons apart by these ids.
            helper.addOnClickListener(R.id.bt_order_cancle)
                    .addOnClickListener(R.id.bt_order_pay)
                    .addOnClickListener(R.id.bt_order_shensu)
                    .addOnClickListener(R.id.bt_order_ok)
                    .addOnClickListener(R.id.bt_order_share)
                    .addOnClickListener(R.id.bt_order_pingjia)
                    .addOnClickListener(R.id.bt_order_chongxinfabu)
                    .addOnClickListener(R.id.bt_order_jindu)
                    .addOnClickListener(R.id.bt_order_replace)
                    .addOnClickListener(R.id.ll_myservice_message)
                    .addOnClickListener(R.id.ll_myservice_phone)
                    .addOnClickListener(R.id.bt_shoporder_shouhou);
            // totleCount matters only for status codes 0 and 1, where a value above 1 picks the
            // group wording over the single-order wording.
            int totleCount = sldp.getTotleCount();

            // Only the first worker in the list is displayed. For a null or empty list the worker
            // section and the replace button are hidden, but the status chain below runs
            // afterwards and can show the replace button again, as code 1 does.
            if (sldp.getWorker_list() != null && sldp.getWorker_list().size() != 0) {
                helper.setVisible(R.id.view_worker_item, true);
                helper.setVisible(R.id.ll_worker_item, true);
                // A null or empty name is written as an empty string so the recycled TextView does
                // not keep the previous worker's name.
                if (!TextUtils.isEmpty(sldp.getWorker_list().get(0).getName())) {
                    helper.setText(R.id.tv_order_myservice_worker_name, sldp.getWorker_list().get(0).getName() + "");
                } else {
                    helper.setText(R.id.tv_order_myservice_worker_name, "");
                }
                // Grade and finished-order count are shown with fixed suffixes: a grade of 5 shows
                // as 5分 and 12 finished orders as 12单.
                helper.setText(R.id.tv_order_myservice_worker_fen, sldp.getWorker_list().get(0).getGrade() + "分");
                helper.setText(R.id.tv_order_myservice_worker_dan, sldp.getWorker_list().get(0).getFinishCount() + "单");
                String address = sldp.getWorker_list().get(0).getAddressStr();
                // A null or empty address falls back to the fixed no-address text rather than
                // leaving the previous row's address in place.
                if (!TextUtils.isEmpty(address) && address != "") {
                    helper.setText(R.id.tv_order_myservice_worker_address, address);
                } else {
                    helper.setText(R.id.tv_order_myservice_worker_address, "暂无地址");
                }
                // All four tag badges are hidden first, so only the digits present in this
                // worker's tag switch badges back on.
                helper.setVisible(R.id.tv_home_order_tag1, false);
                helper.setVisible(R.id.tv_home_order_tag2, false);
                helper.setVisible(R.id.tv_home_order_tag3, false);
                helper.setVisible(R.id.tv_home_order_tag4, false);
                // Tags are matched by substring rather than parsed: a tag of "1,3" shows badges 1
                // and 3, and "12" shows badges 1 and 2. Characters other than the digits 1 to 4
                // switch nothing on.
                if (sldp.getWorker_list().get(0).getTag() != null && !TextUtils.isEmpty(sldp.getWorker_list().get(0).getTag())) {
                    String tag = sldp.getWorker_list().get(0).getTag() + "";
                    if (tag.contains("1")) {
                        helper.setVisible(R.id.tv_home_order_tag1, true);
                    }
                    if (tag.contains("2")) {
                        helper.setVisible(R.id.tv_home_order_tag2, true);
                    }
                    if (tag.contains("3")) {
                        helper.setVisible(R.id.tv_home_order_tag3, true);
                    }
                    if (tag.contains("4")) {
                        helper.setVisible(R.id.tv_home_order_tag4, true);
                    }
                }
                ImageView tv_head = helper.getView(R.id.iv_worker_img);
                // Appending "" turns a null logo into the text "null". That text passes the
                // emptiness check below, so Glide is asked to load it and falls back to the error
                // image, which is the same headshot as the placeholder.
                String heads = sldp.getWorker_list().get(0).getLogo() + "";
                // Centre crop, the default headshot as both placeholder and error image, high
                // priority, and DiskCacheStrategy.NONE, so the logo is neither written to nor read
                // from Glide's disk cache.
                options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_header1)
                        .error(R.mipmap.icon_header1)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // The circle crop and the load happen only for a non-empty logo string. For an
                // empty logo string, the default headshot is shown instead.
                if (!TextUtils.isEmpty(heads) && heads != "") {
                    options.circleCrop();
                    Glide.with(BaseApplication.getContext()).load(heads).apply(options).into(tv_head);
                } else {
                    // Clearing the view cancels any load still running for this row's previous
                    // bean, so a late result cannot replace the default headshot set next.
                    Glide.with(BaseApplication.getContext()).clear(tv_head);
                    tv_head.setImageResource(R.mipmap.icon_header1);
                }
            } else {
                helper.setVisible(R.id.bt_order_replace, false);
                helper.setVisible(R.id.view_worker_item, false);
                helper.setVisible(R.id.ll_worker_item, false);
            }
            // Type 1 shows the area with an m² suffix and hides the repair-point count; type 2
            // does the reverse and shows the count with its suffix. In both, installType or
            // maintainType equal to 1 selects one product label and any other value selects the
            // two-line alternative.
            if (sldp.getTaskType() == 1) {
                helper.setText(R.id.tv_service_type, "安装服务");
                helper.setText(R.id.tv_order_myservice_area, sldp.getArea() + "m²");
                helper.setVisible(R.id.tv_order_myservice_area, true);
                helper.setVisible(R.id.tv_order_myservice_weixiu, false);
                if (sldp.getInstallType() == 1) {
                    helper.setText(R.id.tv_order_myservice_typename, "灯箱");
                } else {
                    helper.setText(R.id.tv_order_myservice_typename, "软膜\n天花");
                }
            } else {
                helper.setText(R.id.tv_service_type, "维修服务");
                helper.setVisible(R.id.tv_order_myservice_area, false);
                helper.setVisible(R.id.tv_order_myservice_weixiu, true);
                helper.setText(R.id.tv_order_myservice_weixiu, sldp.getMaintainCount() + "个维修点");
                if (sldp.getMaintainType() == 1) {
                    helper.setText(R.id.tv_order_myservice_typename, "灯箱");
                } else {
                    helper.setText(R.id.tv_order_myservice_typename, "软膜\n天花");
                }
            }
            // Customer details come straight from the bean; no fallback text is applied to these
            // fields.
            helper.setText(R.id.tv_order_myservice_address, sldp.getAddressStr());
            helper.setText(R.id.tv_order_myservice_phone, sldp.getCustomerPhone());
            helper.setText(R.id.tv_order_myservice_name, sldp.getCustomerName());
            // Price and height get fixed decorations, so a cost of 300 shows as ￥300 and a height
            // of 3 as 3m.
            helper.setText(R.id.tv_order_myservice_price, "￥" + sldp.getCost());
            helper.setText(R.id.tv_order_myservice_heigher, sldp.getHeigher() + "m");
            // predictTime wins over maintainTime; when neither is set the field is cleared so the
            // recycled row shows no stale time.
            if (!TextUtils.isEmpty(sldp.getPredictTime())) {
                helper.setText(R.id.tv_order_myservice_time, SimpleDateUtils.getMCHString5(sldp.getPredictTime()));
            } else if (!TextUtils.isEmpty(sldp.getMaintainTime())) {
                helper.setText(R.id.tv_order_myservice_time, SimpleDateUtils.getMCHString5(sldp.getMaintainTime()));
            } else {
                helper.setText(R.id.tv_order_myservice_time, "");
            }

            // Each status branch below sets the label and then the visibility of every action
            // button, because a button left untouched would keep the previous row's state. A code
            // outside the tested set leaves both the label and the buttons as they were.
            String status = sldp.getStatus() + "";
            if (status.equals("0")) {
                // Code 0 offers only cancel. totleCount 3 shows 待拼成, while 1 or 0 shows 待接单.
                if (totleCount > 1) {
                    helper.setText(R.id.tv_service_status, "待拼成");
                    helper.setVisible(R.id.bt_order_cancle, true);
                    helper.setVisible(R.id.bt_order_replace, false);
                } else {
                    helper.setText(R.id.tv_service_status, "待接单");
                    helper.setVisible(R.id.bt_order_cancle, true);
                    helper.setVisible(R.id.bt_order_replace, false);
                }
                // The in-progress line is hidden here because only codes 2, 6 and 7 give it text.
                helper.setVisible(R.id.tv_order_jixingzhong, false);
                helper.setVisible(R.id.bt_order_pay, false);
                helper.setVisible(R.id.bt_order_shensu, false);
                helper.setVisible(R.id.bt_order_ok, false);
                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            } else if (status.equals("1")) {
                // Code 1 hides cancel and offers pay and replace; totleCount above 1 picks 已拼成
                // over 已匹配.
                if (totleCount > 1) {
                    helper.setText(R.id.tv_service_status, "已拼成");
                } else {
                    helper.setText(R.id.tv_service_status, "已匹配");
                }
                helper.setVisible(R.id.tv_order_jixingzhong, false);
                helper.setVisible(R.id.bt_order_cancle, false);
                helper.setVisible(R.id.bt_order_pay, true);
                helper.setVisible(R.id.bt_order_replace, true);
                helper.setVisible(R.id.bt_order_shensu, false);
                helper.setVisible(R.id.bt_order_ok, false);
                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            } else if (sldp.getStatus().equals("2")) {//订单进行中
                helper.setText(R.id.tv_service_status, "进行中");
                helper.setVisible(R.id.tv_order_jixingzhong, true);
                // The in-progress line is built from the formatted start time, predictTime for
                // installs and maintainTime for repairs, followed by the install or repair
                // wording. Code 2 offers no action button.
                if (sldp.getTaskType() == 1) {
                    helper.setText(R.id.tv_order_jixingzhong, "预计" + SimpleDateUtils.getMCHString5(sldp.getPredictTime()) + "开始安装");
                } else {
                    helper.setText(R.id.tv_order_jixingzhong, "预计" + SimpleDateUtils.getMCHString5(sldp.getMaintainTime()) + "开始维修");
                }
                helper.setVisible(R.id.bt_order_cancle, false);
                helper.setVisible(R.id.bt_order_pay, false);
                helper.setVisible(R.id.bt_order_replace, false);
                helper.setVisible(R.id.bt_order_shensu, false);
                helper.setVisible(R.id.bt_order_ok, false);
                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            } else if (sldp.getStatus().equals("7")) {//订单进行中
                // Code 7 fills the label, the in-progress line and the buttons exactly as code 2
                // does.
                helper.setText(R.id.tv_service_status, "进行中");
                helper.setVisible(R.id.tv_order_jixingzhong, true);
                if (sldp.getTaskType() == 1) {
                    helper.setText(R.id.tv_order_jixingzhong, "预计" + SimpleDateUtils.getMCHString5(sldp.getPredictTime()) + "开始安装");
                } else {
                    helper.setText(R.id.tv_order_jixingzhong, "预计" + SimpleDateUtils.getMCHString5(sldp.getMaintainTime()) + "开始维修");
                }
                helper.setVisible(R.id.bt_order_cancle, false);
                helper.setVisible(R.id.bt_order_pay, false);
                helper.setVisible(R.id.bt_order_replace, false);
                helper.setVisible(R.id.bt_order_shensu, false);
                helper.setVisible(R.id.bt_order_ok, false);
                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            } else if (sldp.getStatus().equals("6")) {//订单进行中
                // Code 6 shows a fixed in-progress line in place of a time, and offers no action
                // button.
                helper.setText(R.id.tv_service_status, "进行中");
                helper.setVisible(R.id.tv_order_jixingzhong, true);
                helper.setText(R.id.tv_order_jixingzhong, "师傅已准备出发");
                helper.setVisible(R.id.bt_order_cancle, false);
                helper.setVisible(R.id.bt_order_pay, false);
                helper.setVisible(R.id.bt_order_replace, false);
                helper.setVisible(R.id.bt_order_shensu, false);
                helper.setVisible(R.id.bt_order_ok, false);
                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            } else if (sldp.getStatus().equals("5")) {//订单进行中
                // Code 5 hides the in-progress line and offers only the shensu button.
                helper.setText(R.id.tv_service_status, "进行中");
                helper.setVisible(R.id.tv_order_jixingzhong, false);
                helper.setVisible(R.id.bt_order_cancle, false);
                helper.setVisible(R.id.bt_order_pay, false);
                helper.setVisible(R.id.bt_order_replace, false);
                helper.setVisible(R.id.bt_order_shensu, true);
                helper.setVisible(R.id.bt_order_ok, false);
                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            } else if (sldp.getStatus().equals("8")) {//订单进行中
                helper.setText(R.id.tv_service_status, "进行中");
                helper.setVisible(R.id.tv_order_jixingzhong, false);
                helper.setVisible(R.id.bt_order_cancle, false);
                helper.setVisible(R.id.bt_order_pay, false);
                helper.setVisible(R.id.bt_order_replace, false);
                helper.setVisible(R.id.bt_order_shensu, true);
                // Code 8 is the only service status that shows the ok button, and it shows shensu
                // beside it.
                helper.setVisible(R.id.bt_order_ok, true);
                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            } else if (sldp.getStatus().equals("3")) {//订单已完成
                // Codes 3, 4 and 9 hide the in-progress line and every action button; they differ
                // only in the label text.
                helper.setText(R.id.tv_service_status, "已完成");
                helper.setVisible(R.id.tv_order_jixingzhong, false);
                helper.setVisible(R.id.bt_order_cancle, false);
                helper.setVisible(R.id.bt_order_pay, false);
                helper.setVisible(R.id.bt_order_replace, false);
                helper.setVisible(R.id.bt_order_shensu, false);
                helper.setVisible(R.id.bt_order_ok, false);
                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            } else if (sldp.getStatus().equals("4")) {//订单取消
                helper.setText(R.id.tv_service_status, "已取消");
                helper.setVisible(R.id.tv_order_jixingzhong, false);
                helper.setVisible(R.id.bt_order_cancle, false);
                helper.setVisible(R.id.bt_order_pay, false);
                helper.setVisible(R.id.bt_order_replace, false);
                helper.setVisible(R.id.bt_order_shensu, false);
                helper.setVisible(R.id.bt_order_ok, false);
                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            } else if (sldp.getStatus().equals("9")) {//订单已过期
                helper.setText(R.id.tv_service_status, "已过期");
                helper.setVisible(R.id.tv_order_jixingzhong, false);
                helper.setVisible(R.id.bt_order_cancle, false);
                helper.setVisible(R.id.bt_order_pay, false);
                helper.setVisible(R.id.bt_order_replace, false);
                helper.setVisible(R.id.bt_order_shensu, false);
                helper.setVisible(R.id.bt_order_ok, false);
                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            }

        } else if (type == 3 || type == 4) {//商城订单
            // The reverse panel swap, needed for the same recycling reason as in the service
            // branch.
            helper.setVisible(R.id.ic_shoporder, true);
            helper.setVisible(R.id.ll_service_item, false);
            // Shop-specific child ids, reported through the same item-child click listener as the
            // service ids.
            helper.addOnClickListener(R.id.bt_shoporder_replace)
                    .addOnClickListener(R.id.bt_shoporder_tuikuan)
                    .addOnClickListener(R.id.bt_shoporder_shaidan)
                    .addOnClickListener(R.id.bt_shoporder_pingjia)
                    .addOnClickListener(R.id.bt_shoporder_quxiao)
                    .addOnClickListener(R.id.bt_shoporder_fukuan)
                    .addOnClickListener(R.id.bt_shoporder_wuliu)
                    .addOnClickListener(R.id.bt_shoporder_yaoqing)
                    .addOnClickListener(R.id.bt_shoporder_shouhou)
                    .addOnClickListener(R.id.bt_shoporder_huanhuo);//申请换货

            helper.setNestView(R.id.ll_recycle_shop_dataitem);
            RecyclerView rv_sizelist = helper.getView(R.id.rv_recycle_shop_dataitem);
            // A new vertical LinearLayoutManager replaces the one from the row's previous use.
            // setHasFixedSize tells RecyclerView that adapter content changes do not alter the
            // nested list's own size.
            LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            rv_sizelist.setLayoutManager(layoutManager);
            rv_sizelist.setHasFixedSize(true);
            // The inner adapter is replaced when the item has sizes and removed otherwise. The
            // sizeAdapter field holds just the most recently built one.
            if (sldp.getSizes() != null && sldp.getSizes().size() != 0) {
                sizeAdapter = new SizeAdapter(sldp.getSizes());
                rv_sizelist.setAdapter(sizeAdapter);
            } else {
                // Setting null drops rows left over from a previous shop item that used this
                // recycled view.
                rv_sizelist.setAdapter(null);
            }

            ImageView iv_shoporder_img = helper.getView(R.id.iv_shoporder_img);
            String dizan_head = sldp.getImage();
            // Same options as the worker headshot but with the loading image as placeholder and
            // error, and no circle crop, so the product image stays a centre-cropped rectangle.
            options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.iv_loading_image)
                    .error(R.mipmap.iv_loading_image)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // For a null or empty image string, the load is skipped and the placeholder is shown.
            if (!TextUtils.isEmpty(dizan_head) && dizan_head != "") {
                Glide.with(BaseApplication.getContext()).load(dizan_head).apply(options).into(iv_shoporder_img);
            } else {
                // As with the headshot, clearing cancels a load still running for the previous
                // bean before the loading image is set.
                Glide.with(BaseApplication.getContext()).clear(iv_shoporder_img);
                iv_shoporder_img.setImageResource(R.mipmap.iv_loading_image);
            }
            String status = sldp.getStatus();
            String orderids = sldp.getTeamId() + "";
            String shuliang = sldp.getBuynum();
            String oneprice = sldp.getPricce() + "";
            String price = sldp.getTotalprices() + "";
            String roductname = sldp.getTitle();
            // The heading text is the same for type 3 and type 4 rows.
            helper.setText(R.id.tv_shoporder_id_name, "商品拼团");
            helper.setText(R.id.tv_shoporder_shopname, roductname);
            // Quantity, unit price and total get fixed decorations: buynum 2 with numUnit 件 gives
            // x2件, and a total of 99 gives 总价￥99.
            helper.setText(R.id.tv_shoporder_oneprice, "￥" + oneprice);
            helper.setText(R.id.bt_shoporder_shuliang, "x" + shuliang + sldp.getNumUnit());
            helper.setText(R.id.bt_shoporder_price, "总价￥" + price);
            // The label starts as the code-0 text, so an unmatched code shows that label while the
            // buttons keep their previous visibility.
            String statusName = "待开团";
            // Each branch sets all ten shop buttons, and replace, shaidan and pingjia stay hidden
            // in every branch. The branches differ in the others: yaoqing for 0 and 3, quxiao with
            // fukuan for 1, wuliu for 2 and 4, and shouhou for 5. tuikuan shows for 8, 10 to 15
            // and 20, huanhuo for 16 to 19, and nothing for 6, 7 and 9.
            if (status.equals("0")) {//待开团
                statusName = "待开团";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, true);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("1")) {//待付款--取消  支付
                statusName = "待付款";
                // Type 3 labels the cancel button as an order cancel and type 4 as a group cancel;
                // the text is set before the button is made visible.
                if (type == 3) {
                    helper.setText(R.id.bt_shoporder_quxiao, "取消订单");
                } else {
                    helper.setText(R.id.bt_shoporder_quxiao, "取消拼团");
                }
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, true);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, true);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("2")) {//待发货--查看物流
                statusName = "待发货";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, true);
            } else if (status.equals("3")) {//待拼成
                statusName = "待拼成";
                // The cancel text is chosen as for code 1, but for code 3 the button itself stays
                // hidden and only yaoqing is shown.
                if (type == 3) {
                    helper.setText(R.id.bt_shoporder_quxiao, "取消订单");
                } else {
                    helper.setText(R.id.bt_shoporder_quxiao, "取消拼团");
                }
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, true);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("4")) {//待收货--查看物流
                statusName = "待收货";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, true);
            } else if (status.equals("5")) {//已签收--售后
                statusName = "已签收";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, true);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("6")) {//已评价
                statusName = "已评价";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("7")) {//取消
                statusName = "已取消";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("8")) {//已退款
                // Code 8 shares its label with code 14, and both show only the tuikuan button.
                statusName = "已退款";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, true);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("9")) {//已拼成
                statusName = "已拼成";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("10")) {//未成团--退款
                statusName = "未成团";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, true);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("11")) {//未拼成
                statusName = "未拼成";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, true);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("12")) {//拼团已退款
                statusName = "拼团已退款";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, true);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("13")) {//已申请退款
                statusName = "已申请退款";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, true);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("14")) {//已退款
                statusName = "已退款";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, true);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("15")) {//退款失败
                statusName = "退款失败";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, true);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("16")) {//已申请换货
                statusName = "已申请换货";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, true);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("17")) {//已换货
                statusName = "已换货";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, true);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("18")) {//换货失败
                statusName = "换货失败";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, true);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("19")) {//换货失败
                // Code 19 repeats code 18's label and buttons.
                statusName = "换货失败";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, false);
                helper.setVisible(R.id.bt_shoporder_huanhuo, true);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            } else if (status.equals("20")) {//退款申请中
                statusName = "退款申请中";
                helper.setVisible(R.id.bt_shoporder_replace, false);
                helper.setVisible(R.id.bt_shoporder_tuikuan, true);
                helper.setVisible(R.id.bt_shoporder_huanhuo, false);
                helper.setVisible(R.id.bt_shoporder_shaidan, false);
                helper.setVisible(R.id.bt_shoporder_pingjia, false);
                helper.setVisible(R.id.bt_shoporder_shouhou, false);
                helper.setVisible(R.id.bt_shoporder_quxiao, false);
                helper.setVisible(R.id.bt_shoporder_yaoqing, false);
                helper.setVisible(R.id.bt_shoporder_fukuan, false);
                helper.setVisible(R.id.bt_shoporder_wuliu, false);
            }
            // Written once after the chain, so every path through it, including an unmatched code,
            // sets the shop status text.
            helper.setText(R.id.tv_shoporder_status, statusName);
        }
    }
}
