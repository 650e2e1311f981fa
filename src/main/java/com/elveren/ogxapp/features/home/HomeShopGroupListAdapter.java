/*
 * Fills R.layout.item_shopgroup rows with an item's title, count, participant total and product
 * image, and runs a countdown toward the item's close time. Each convert call overwrites
 * betweenDate, mBindTime and mCvCountdownView, so these always describe the latest bound row, and
 * it adds unexpired rows to mCountdownVHList. startRefreshTime begins a 10 ms Timer whose task
 * posts mRefreshTimeRunnable through mHandler. That runnable either updates the remaining time or,
 * once it has run out, empties the list and calls notifyDataSetChanged. cancelRefreshTime ends the
 * cycle.
 */
package com.elveren.ogxapp.features.home;

import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.HomeShopGroupListBean;
import com.elveren.ogxapp.common.utils.LogUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeShopGroupListAdapter extends BaseQuickAdapter<HomeShopGroupListBean.GbookingMessageBean, BaseViewHolder> {

    private CountdownView mCvCountdownView;
    RequestOptions options;
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    //与循环定时器相关
    private Timer mTimer;
    /**
     * Bound to the looper of the thread that builds the adapter, so posted refresh runs and their
     * widget calls execute on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * True when no timer is active; it starts true so the first startRefreshTime call goes ahead.
     */
    private boolean isCancel = true;
    private long betweenDate;
    /**
     * System time at the last bind, subtracted from the current time to get the elapsed
     * milliseconds.
     */
    private long mBindTime;
    //刷新时间任务
    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Avoids taking the lock when nothing is registered.
            if (mCountdownVHList.size() == 0) {
                return;
            }
            synchronized (mCountdownVHList) {
                long myTime = System.currentTimeMillis();
                for (int i = mCountdownVHList.size() - 1; i >= 0; i--) {
                    int key = mCountdownVHList.keyAt(i);
                    BaseViewHolder holder = mCountdownVHList.get(key);
                    // One shared betweenDate decides the branch, so either all entries are removed
                    // together or all of them trigger a refresh.
                    if (betweenDate <= 0 ) {
                        //小于等于零 移除并刷新一次数据
                        mCountdownVHList.remove(key);
                        // Rebinds the visible rows, which runs convert again for each of them.
                        notifyDataSetChanged();
                    } else {
                        // E.g. betweenDate 30,000 with 4,000 ms elapsed since mBindTime restarts
                        // the widget at 26,000.
                        refreshTime(betweenDate - (myTime - mBindTime));
                    }

                }
            }
        }
    };

    //viewholder 集合
    private final SparseArray<BaseViewHolder> mCountdownVHList = new SparseArray<>();

    public HomeShopGroupListAdapter(List<HomeShopGroupListBean.GbookingMessageBean> data) {
        super(R.layout.item_shopgroup, data);
    }

    public CountdownView getCvCountdownView() {
        return mCvCountdownView;
    }

    public void refreshTime(long myTime) {
        if (myTime > 0) {
               mCvCountdownView.start(myTime);
        } else {
            mCvCountdownView.stop();
            mCvCountdownView.allShowZero();
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, HomeShopGroupListBean.GbookingMessageBean item) {
        // Taps on this button are delivered to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.bt_shopgroup_pintuan);
        mCvCountdownView = helper.getView(R.id.cv_countdownView);
        // Both values come from the item, so the device clock matters only for the elapsed time
        // measured later.
        betweenDate =item.getClosetime() - item.getNowtime() ;
        mBindTime = System.currentTimeMillis();
//代表的是没有过期
        if (betweenDate > 0) {
            refreshTime(System.currentTimeMillis());
        } else {
//            当前时间大于结束时间说明时间已过期 直接清零
            mCvCountdownView.allShowZero();
        }
        //未过期的加入集合
        if(betweenDate>0) {
            synchronized (mCountdownVHList) {
                mCountdownVHList.put(item.getId(), helper);
            }
        }
        refreshTime(betweenDate);
        LogUtil.e("********betweenDate*********"+betweenDate);

        // Prefixing an empty string turns the value into text for setText.
        helper.setText(R.id.tv_home_group_jiesao, "" + item.getTitle());
        helper.setText(R.id.tv_home_group_kucun, "" + item.getNum());
        helper.setText(R.id.tv_shopgroup_pintuanren,item.getGroupbooking_sum()+"人已参与");
        ImageView iv_homegroup_header = helper.getView(R.id.iv_homegroup_header);
        String ProductImage1 = item.getProductImage() + "";
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.loading_image)
                .error(R.mipmap.loading_image)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        if (! TextUtils.isEmpty(ProductImage1) && ProductImage1 != "") {
            // Uses the application context, so the request is not tied to an activity's lifecycle.
            Glide.with(BaseApplication.getContext())
                    .load(ProductImage1)
                    .apply(options)
                    .into(iv_homegroup_header);
        }

    }

    //添加循环定时器
    public void startRefreshTime() {
        if (!this.isCancel) return;//判断是否经开启或停止;

        if (mTimer != null) mTimer.cancel();

        this.isCancel = false;
        mTimer = new Timer();
        // Fires immediately and then every 10 ms on the Timer's own thread; it only posts to
        // mHandler.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(mRefreshTimeRunnable);
            }
        }, 0, 10);
    }

    /**
     * Setting isCancel lets a later startRefreshTime create a new timer, and the mTimer null check
     * lets this run before any start.
     */
    public void cancelRefreshTime() {
        this.isCancel = true;
        if (mTimer != null) mTimer.cancel();
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtil.e("********betweenDate11111*********"+betweenDate);

    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void cancelAllTimers() {

    }


}
