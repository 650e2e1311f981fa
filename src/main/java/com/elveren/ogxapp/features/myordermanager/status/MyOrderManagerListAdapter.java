/*
 * Binds each order in a RecyclerView list to one shared row layout that holds two blocks, and
 * picks the block from the item's type string. Types "1" and "2" fill the service-order block.
 * Types "3" and "4" fill the shop-order block, which adds an image and a nested size list. Within
 * each block the status string selects a status label and exactly which action buttons are
 * visible, and every button in the block is registered for child clicks so the base adapter can
 * report taps. Because row views are reused, each listed status branch sets the visibility of
 * every button in its block, so nothing shown for an earlier item carries over.
 */
package com.elveren.ogxapp.features.myordermanager.status;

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
import com.elveren.ogxapp.common.bean.ogx.OrderListBean;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;

import java.util.List;

/**
 * Adapter over OrderListBean.ListBean items built on BaseQuickAdapter, which inflates
 * item_ordermanager_status for each row and calls convert to fill it.
 */
public class MyOrderManagerListAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {
    /**
     * Holds the size adapter created for the most recently bound shop row. Every such bind
     * replaces it, so it does not refer to any particular visible row.
     */
    OrderSizeAdapter sizeAdapter;
    /**
     * Glide options rebuilt on each shop-row bind. The field ends up holding the last set built.
     */
    RequestOptions options;


    /**
     * The data list goes to the base adapter, which serves rows from it. The layout resource is
     * the single row layout used for every item, whatever its type.
     */
    public MyOrderManagerListAdapter(List<OrderListBean.ListBean> data) {
        super(R.layout.item_ordermanager_status, data);
    }

    /**
     * Called by the base adapter for each row it binds, with the holder of a possibly reused view.
     * It fills that view in place and returns nothing. An item whose type is not one of "1" to "4"
     * leaves the view exactly as it was.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean item) {

        // type and status are compared by calling equals on the returned objects, so getType() and
        // getStatus() must not return null, or binding throws a NullPointerException.
        String type = item.getType();
        String id = item.getOrderId();
        // totleCount is only read for statuses "0" and "1" of the service block, where a value
        // above 1 picks the alternative label.
        int totleCount = item.getTotleCount();
        // Only the exact strings "1" and "2" select this block. A value such as "01" falls through
        // to the shop test and, if it fails that too, no view is touched.
        if (type.equals("1") || type.equals("2")) {
            // Both blocks live in the same row layout, so both visibilities are set here. A reused
            // view may have been showing the other block.
            helper.setVisible(R.id.ic_shoporder, false);
            helper.setVisible(R.id.ll_ordermanager_item, true);
            // Registering these ids lets the base adapter pass taps on the buttons to its
            // item-child click listener. The tapped view's id tells the listener which action was
            // chosen, and the position tells it which order.
            helper.addOnClickListener(R.id.bt_order_cancle)
                    .addOnClickListener(R.id.bt_order_pay)

                    .addOnClickListener(R.id.bt_order_shensu)
                    .addOnClickListener(R.id.bt_order_ok)

                    .addOnClickListener(R.id.bt_order_share)
                    .addOnClickListener(R.id.bt_order_pingjia)
                    .addOnClickListener(R.id.bt_order_chongxinfabu)
                    .addOnClickListener(R.id.bt_order_jindu)
                    .addOnClickListener(R.id.bt_order_replace);

            // the last digit of the task id tells installation ("1") from maintenance
            String taskId = item.getTaskId();
            // The last character of taskId is taken as a one-character string, so "AB31" gives "1"
            // and "AB32" gives "2". A null taskId throws a NullPointerException, and an empty one
            // throws StringIndexOutOfBoundsException because the start index becomes -1. The
            // result is reused below to choose between predictTime and maintainTime for statuses
            // "2" and "7".
            String substring = taskId.substring(taskId.length() - 1, taskId.length());
            if (substring.equals("1")) {
                helper.setVisible(R.id.tv_order_worker_area, true);
                // The area value is concatenated with the unit, so an area of 12 shows as "12m²".
                helper.setText(R.id.tv_order_worker_area, item.getArea() + "m²");
                helper.setVisible(R.id.tv_order_weixiu, false);
                // installType 1 gives the first label. Every other value, including 0, gives the
                // second, which contains a line break so it spans two lines.
                if (item.getInstallType() == 1) {
                    helper.setText(R.id.tv_order_name, "灯箱");
                } else {
                    helper.setText(R.id.tv_order_name, "软膜\n天花");
                }
            } else {
                // For maintenance orders the area view is hidden and the maintenance-count view
                // takes its place, so exactly one of the two is visible.
                helper.setVisible(R.id.tv_order_worker_area, false);
                helper.setVisible(R.id.tv_order_weixiu, true);
                // The count is shown with its suffix, so a maintainCount of 3 becomes "3个维修点".
                helper.setText(R.id.tv_order_weixiu, item.getMaintainCount() + "个维修点");
                // Here the label depends on maintainType instead of installType, with the same
                // rule: 1 gives the first label, and any other value gives the second.
                if (item.getMaintainType() == 1) {
                    helper.setText(R.id.tv_order_name, "灯箱");
                } else {
                    helper.setText(R.id.tv_order_name, "软膜\n天花");
                }
            }
            helper.setText(R.id.tv_order_id, id);
            helper.setText(R.id.tv_order_worker_phone, item.getCustomerPhone());
            helper.setText(R.id.tv_order_worker_name, item.getCustomerName());
            // Concatenating with "" always yields a String, so a null address is shown as the text
            // null.
            helper.setText(R.id.tv_order_worker_address, "" + item.getAddressStr());
            // The cost is appended after the currency sign, so a cost of 120 shows as "￥120".
            helper.setText(R.id.tv_order_price, "￥" + item.getCost());
            // Height gets an "m" suffix, so 3 becomes "3m".
            helper.setText(R.id.tv_order_worker_heigher, item.getHeigher() + "m");
            // predictTime wins over maintainTime. If both are empty the time view is cleared.
            if (!TextUtils.isEmpty(item.getPredictTime())) {
                // getMCHString5 turns the stored time string into display text. The same formatter
                // is used for maintainTime here and for the progress text further down.
                helper.setText(R.id.tv_order_worker_time, SimpleDateUtils.getMCHString5(item.getPredictTime()));
            } else if (!TextUtils.isEmpty(item.getMaintainTime())) {
                helper.setText(R.id.tv_order_worker_time, SimpleDateUtils.getMCHString5(item.getMaintainTime()));
            } else {
                helper.setText(R.id.tv_order_worker_time, "");
            }
            // Statuses are matched as strings in this chain. A status not listed here, such as
            // "10", matches no branch, so neither the status text nor any button visibility is
            // written for this row.
            if (item.getStatus().equals("0")) {//待接单
                // With a totleCount of 3 the first label is used, and with 1 or 0 the second. Both
                // paths show bt_order_cancle and hide bt_order_replace in the same way.
                if (totleCount > 1) {
                    helper.setText(R.id.tv_order_status, "待拼成");
                    helper.setVisible(R.id.bt_order_cancle, true);
                    helper.setVisible(R.id.bt_order_replace, false);
                } else {
                    helper.setText(R.id.tv_order_status, "待接单");
                    helper.setVisible(R.id.bt_order_cancle, true);
                    helper.setVisible(R.id.bt_order_replace, false);
                }
                // The progress text and the other eight buttons are hidden, so bt_order_cancle is
                // the only button visible for this status.
                helper.setVisible(R.id.tv_order_jixingzhong, false);
                helper.setVisible(R.id.bt_order_pay, false);

                helper.setVisible(R.id.bt_order_shensu, false);
                helper.setVisible(R.id.bt_order_ok, false);

                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);
            } else if (item.getStatus().equals("1")) {//待支付
                if (totleCount > 1) {
                    helper.setText(R.id.tv_order_status, "已拼成");
                } else {
                    helper.setText(R.id.tv_order_status, "已匹配");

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
            } else if (item.getStatus().equals("2")) {
                helper.setText(R.id.tv_order_status, "进行中");
                helper.setVisible(R.id.tv_order_jixingzhong, true);
                if (substring.equals("1")) {
                    helper.setText(R.id.tv_order_jixingzhong, "预计" + SimpleDateUtils.getMCHString5(item.getPredictTime()) + "开始安装");
                } else {
                    helper.setText(R.id.tv_order_jixingzhong, "预计" + SimpleDateUtils.getMCHString5(item.getMaintainTime()) + "开始维修");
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


            } else if (item.getStatus().equals("7")) {
                helper.setText(R.id.tv_order_status, "进行中");
                helper.setVisible(R.id.tv_order_jixingzhong, true);
                if (substring.equals("1")) {
                    helper.setText(R.id.tv_order_jixingzhong, "预计" + SimpleDateUtils.getMCHString5(item.getPredictTime()) + "开始安装");
                } else {
                    helper.setText(R.id.tv_order_jixingzhong, "预计" + SimpleDateUtils.getMCHString5(item.getMaintainTime()) + "开始维修");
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

            } else if (item.getStatus().equals("6")) {//已准备出发
                helper.setText(R.id.tv_order_status, "进行中");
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

            } else if (item.getStatus().equals("5")) {
                helper.setText(R.id.tv_order_status, "进行中");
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

            } else if (item.getStatus().equals("8")) {
                helper.setText(R.id.tv_order_status, "进行中");
                helper.setVisible(R.id.tv_order_jixingzhong, false);
                helper.setVisible(R.id.bt_order_cancle, false);
                helper.setVisible(R.id.bt_order_pay, false);
                helper.setVisible(R.id.bt_order_replace, false);

                helper.setVisible(R.id.bt_order_shensu, true);
                helper.setVisible(R.id.bt_order_ok, true);

                helper.setVisible(R.id.bt_order_share, false);
                helper.setVisible(R.id.bt_order_pingjia, false);
                helper.setVisible(R.id.bt_order_chongxinfabu, false);
                helper.setVisible(R.id.bt_order_jindu, false);

            } else if (item.getStatus().equals("3")) {//已完成
                helper.setText(R.id.tv_order_status, "已完成");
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

            } else if (item.getStatus().equals("4")) {//已取消
                helper.setText(R.id.tv_order_status, "已取消");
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

            } else if (item.getStatus().equals("9")) {//已过期
                helper.setText(R.id.tv_order_status, "已过期");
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
        } else if (type.equals("3") || type.equals("4")) {
            helper.setVisible(R.id.ic_shoporder, true);
            helper.setVisible(R.id.ll_ordermanager_item, false);
            // Same registration as in the service block, here for this block's ten buttons. These
            // ids are what the tap listener receives for shop rows.
            helper.addOnClickListener(R.id.bt_shoporder_replace)
                    .addOnClickListener(R.id.bt_shoporder_tuikuan)

                    .addOnClickListener(R.id.bt_shoporder_shaidan)
                    .addOnClickListener(R.id.bt_shoporder_pingjia)

                    .addOnClickListener(R.id.bt_shoporder_quxiao)
                    .addOnClickListener(R.id.bt_shoporder_fukuan)
                    .addOnClickListener(R.id.bt_shoporder_wuliu)

                    .addOnClickListener(R.id.bt_shoporder_yaoqing)
                    .addOnClickListener(R.id.bt_shoporder_shouhou)
                    .addOnClickListener(R.id.bt_shoporder_huanhuo);
            //初始化adapter
            helper.setNestView(R.id.ll_recycle_shop_dataitem);
            // The nested list is set up on every bind. A new vertical LinearLayoutManager is
            // created each time, replacing the one a reused row had.
            RecyclerView dataItem = helper.getView(R.id.rv_recycle_shop_dataitem);
            // 设置布局管理器
            dataItem.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            // setHasFixedSize(true) tells RecyclerView that changes in adapter content do not
            // alter its own size, so it can skip asking its parent for a new layout on such
            // changes.
            dataItem.setHasFixedSize(true);
            // When sizes is null or empty the adapter is removed, so the nested list shows no
            // items.
            if (item.getSizes() != null && item.getSizes().size() != 0) {
                // A new OrderSizeAdapter wraps this item's size list on each bind, using the list
                // exactly as getSizes() returns it.
                sizeAdapter = new OrderSizeAdapter(item.getSizes());
                dataItem.setAdapter(sizeAdapter);
            } else {
                dataItem.setAdapter(null);
            }


            // These values are read once. The "" + prefix on teamId, pricce and totalprices turns
            // each into a String whatever its declared type, and a null becomes the text null.
            String status = item.getStatus();
            String teamId = "" + item.getTeamId();
            String buynum = item.getBuynum();
            String priccce = "" + item.getPricce();
            String totalprices = "" + item.getTotalprices();
            String title = item.getTitle();
            String image = item.getImage();

            ImageView imageView = helper.getView(R.id.iv_shoporder_img);
            // centerCrop fills the ImageView, and the same loading drawable serves as both
            // placeholder and error image. DiskCacheStrategy.NONE keeps downloads out of Glide's
            // disk cache, so a row scrolled back into view may fetch its image again unless it is
            // still in the memory cache.
            options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.iv_loading_image)
                    .error(R.mipmap.iv_loading_image)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            // If image is empty nothing is loaded, and the picture from the recycled row is
            // cleared. The request uses the application context, so Glide does not tie it to
            // an activity's lifecycle.
            if (!TextUtils.isEmpty(image) && image != "") {
                // into() first cancels any earlier Glide request aimed at this ImageView. A slow
                // load started for a previous item in this reused row therefore cannot land on top
                // of the new one.
                Glide.with(BaseApplication.getContext())
                        .load(image)
                        .apply(options)
                        .into(imageView);
            } else {
                // clear() cancels any request still pending for this view, so an old image cannot
                // arrive after the drawable is set to null on the next line.
                Glide.with(BaseApplication.getContext()).clear(imageView);
                imageView.setImageDrawable(null);
            }

            // The order id shown here is the same orderId read at the top of convert for the
            // service block.
            helper.setText(R.id.tv_shoporder_id, id);
            helper.setText(R.id.tv_shoporder_shopname, title);
            // The unit price follows the currency sign, so a pricce of 25 shows as "￥25".
            helper.setText(R.id.tv_shoporder_oneprice, "￥" + priccce);
            // The quantity text joins an "x", buynum and numUnit with no spaces, so buynum "3"
            // with unit "m" gives "x3m".
            helper.setText(R.id.bt_shoporder_shuliang, ("x" + buynum) + item.getNumUnit());
            // The total price follows a fixed prefix, so a totalprices of 75 gives "总价￥75".
            helper.setText(R.id.bt_shoporder_price, "总价￥" + totalprices);

            // statusStr starts at the status "0" label. A status that matches none of the branches
            // below still shows that label, while the buttons keep whatever visibility the view
            // already had.
            String statusStr="待开团";
            // Status "0" shows only bt_shoporder_yaoqing.
            if (status.equals("0")) {//待开团
                statusStr = "待开团";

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
            } else if (status.equals("1")) {//待付款
                // Types "3" and "4" get different wording on bt_shoporder_quxiao. The text is set
                // before the visibility calls, and the button is then shown together with
                // bt_shoporder_fukuan.
                statusStr = "待付款";
                if(type.equals("3")) {
                    helper.setText(R.id.bt_shoporder_quxiao,"取消订单");
                }else {
                    helper.setText(R.id.bt_shoporder_quxiao,"取消拼团");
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
            } else if (status.equals("2")) {//待发货
                statusStr = "待发货";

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
                statusStr = "待拼成";
                if(type.equals("3")) {
                    helper.setText(R.id.bt_shoporder_quxiao,"取消订单");
                }else {
                    helper.setText(R.id.bt_shoporder_quxiao,"取消拼团");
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
            } else if (status.equals("4")) {//待收货
                statusStr = "待收货";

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

            } else if (status.equals("5")) {//已签收
                statusStr = "已签收";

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
                // Statuses "6", "7" and "9" hide all ten buttons and differ only in the label.
                statusStr = "已评价";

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


            } else if (status.equals("7")) {//已取消 不显示
                statusStr = "已取消";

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

            } else if (status.equals("8")) {//退款  已退款
                statusStr = "已退款";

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
                statusStr = "已拼成";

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

            } else if (status.equals("10")) {//未成团  退款
                statusStr = "未成团";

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

            } else if (status.equals("11")) {//未拼成  退款
                statusStr = "未拼成";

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
                statusStr = "拼团已退款";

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
                statusStr = "已申请退款";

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

            }  else if (status.equals("14")) {//已退款
                statusStr = "已退款";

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
                statusStr = "退款失败";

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
                statusStr = "已申请换货";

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

            }else if (status.equals("17")) {//已换货
                statusStr = "已换货";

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

            }   else if (status.equals("18")) {//换货失败
                statusStr = "换货失败";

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

            }  else if (status.equals("19")) {//换货申请中
                statusStr = "换货申请中";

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

            }  else if (status.equals("20")) {//退款申请中
                // Status "20" is the last refund-group status: only bt_shoporder_tuikuan is
                // visible.
                statusStr = "退款申请中";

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
            // The label is written once after the chain, so each branch only has to pick
            // statusStr. For status "5", for example, the row ends up showing "已签收".
            helper.setText(R.id.tv_shoporder_status,statusStr);
        }
    }
}
