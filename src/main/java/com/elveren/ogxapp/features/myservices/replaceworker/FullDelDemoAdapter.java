/*
 * Shows one swipeable row per worker entry from a list it shares with its caller, filling in name,
 * score, order count, address, avatar and up to four type badges. onCreateViewHolder inflates the
 * row, the view holder looks up its child views once, and onBindViewHolder fills them with a
 * fallback text for each missing field. The delete button in the swipe menu reports the bound
 * position to the listener set through setOnDelListener, so that listener has to be set before any
 * row is tapped.
 */
package com.elveren.ogxapp.features.myservices.replaceworker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.RepalceWorkerListBean;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.view.swipmenu.SwipeMenuLayout;

import java.util.List;

public class FullDelDemoAdapter extends RecyclerView.Adapter<FullDelDemoAdapter.FullDelDemoVH> {
    private Context mContext;
    private LayoutInflater mInfalter;
    /**
     * Held by reference and not copied, so the activity's later clear and addAll calls change the
     * same list that getItemCount and onBindViewHolder read.
     */
    private List<RepalceWorkerListBean.ListBean> mDatas;
    private onSwipeListener mOnSwipeListener;

    /**
     * onDel receives the position the row had when it was bound, and is fired by that row's delete
     * button.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void onClickItems(int pos);
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public FullDelDemoAdapter(Context context, List<RepalceWorkerListBean.ListBean> datas) {
        mContext = context;
        mInfalter = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    /**
     * Looks up each child view once per inflated row, so binding a recycled row only sets text,
     * visibility and image.
     */
    class FullDelDemoVH extends RecyclerView.ViewHolder {
        TextView content, tv_worker_fen, tv_worker_dan, tv_worker_fz, tv_worker_address;
        TextView tv_worker_type1, tv_worker_type2, tv_worker_type3, tv_worker_type4;
        Button btnDelete;
        LinearLayout ll_content;
        ImageView iv_header;

        public FullDelDemoVH(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_replace_name);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            tv_worker_fen = (TextView) itemView.findViewById(R.id.tv_worker_fen);
            tv_worker_dan = (TextView) itemView.findViewById(R.id.tv_worker_dan);
            tv_worker_fz = (TextView) itemView.findViewById(R.id.tv_worker_fz);
            tv_worker_address = (TextView) itemView.findViewById(R.id.tv_worker_address);
            tv_worker_type1 = (TextView) itemView.findViewById(R.id.tv_worker_type1);
            tv_worker_type2 = (TextView) itemView.findViewById(R.id.tv_worker_type2);
            tv_worker_type3 = (TextView) itemView.findViewById(R.id.tv_worker_type3);
            tv_worker_type4 = (TextView) itemView.findViewById(R.id.tv_worker_type4);
            iv_header = (ImageView) itemView.findViewById(R.id.iv_changeshifu_header);
        }
    }

    private int datas = 1;

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the root of this
        // layout has to be a SwipeMenuLayout, since onBindViewHolder casts itemView to it.
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_change_shifu, parent, false));
    }

    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, final int position) {


        ((SwipeMenuLayout) holder.itemView).setIos(true).setLeftSwipe(true);
        // These fields come back as Object, and each one is checked for null or empty before it is
        // shown.
        Object grade = mDatas.get(position).getGrade();
        Object finishCount = mDatas.get(position).getFinishCount();
        String addressStr = mDatas.get(position).getAddressStr();
        Object tag = mDatas.get(position).getTag();
        Object logo = mDatas.get(position).getLogo();
        // Only the first row shows tv_worker_fz, on every bind of it.
        datas++;
        if (position == 0) {
            holder.tv_worker_fz.setVisibility(View.VISIBLE);
        } else {
            holder.tv_worker_fz.setVisibility(View.GONE);
        }
        holder.content.setText(mDatas.get(position).getName());
        // A null grade shows "0.0分", and a grade of 4.8 shows "4.8分"; the equals("") test only
        // matches when grade is a String.
        if (grade == null || grade.equals("")) {
            holder.tv_worker_fen.setText("0.0分");
        } else {
            holder.tv_worker_fen.setText(grade + "分");
        }

        // A null count shows "0单", and a count of 12 shows "12单".
        if (finishCount == null || finishCount.equals("")) {
            holder.tv_worker_dan.setText("0单");
        } else {
            holder.tv_worker_dan.setText(finishCount + "单");
        }
        // TextUtils.isEmpty already covers both null and "", so any missing address shows "暂无".
        if (TextUtils.isEmpty(addressStr) || addressStr.equals("") || addressStr == null) {
            holder.tv_worker_address.setText("暂无");
        } else {
            holder.tv_worker_address.setText(mDatas.get(position).getAddressStr());
        }
        // Rebuilt on every bind; with disk caching off, Glide never serves the avatar from its
        // disk cache. The default header image is both the placeholder and the error image.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_header1)
                .error(R.mipmap.icon_header1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // circleCrop changes the options built just above, so only avatars that are actually
        // loaded get the round crop.
        if (!TextUtils.isEmpty(logo + "") && !(logo == "")) {
            options.circleCrop();
            Glide.with(BaseApplication.getContext())
                    .load(logo).apply(options).into(holder.iv_header);
        } else {
            // Clearing cancels any load still pending for this recycled ImageView, so an earlier
            // row's avatar cannot arrive here after the default image is set.
            Glide.with(BaseApplication.getContext()).clear(holder.iv_header);
            holder.iv_header.setImageResource(R.mipmap.icon_header1);
        }

        // tag is matched by digit substring, e.g. "1,3" shows type1 and type3 and hides type2 and
        // type4.
        holder.tv_worker_type1.setVisibility(View.GONE);
        holder.tv_worker_type2.setVisibility(View.GONE);
        holder.tv_worker_type3.setVisibility(View.GONE);
        holder.tv_worker_type4.setVisibility(View.GONE);
        // The four badges were all set to GONE just above, so a recycled row drops the badges of
        // its previous item, and a null or empty tag leaves every badge hidden; a tag of "12"
        // shows type1 and type2.
        if (tag == null || TextUtils.isEmpty(tag + "")) {
        } else {
            String tag1 = tag.toString();
            LogUtil.e("***********tag: " + tag1);
            if (tag1.contains("1")) {
                holder.tv_worker_type1.setVisibility(View.VISIBLE);
            }
            if (tag1.contains("2")) {
                holder.tv_worker_type2.setVisibility(View.VISIBLE);
            }
            if (tag1.contains("3")) {
                holder.tv_worker_type3.setVisibility(View.VISIBLE);
            }
            if (tag1.contains("4")) {
                holder.tv_worker_type4.setVisibility(View.VISIBLE);
            }
        }
        // The position captured here is the one from bind time, and it is passed as is to onDel.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnSwipeListener.onDel(position);
                LogUtil.e("mOnSwipeListener.onDel(position)  " + position);
            }
        });

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "onClick() called with: v = [" + view + "]");
            }
        });
    }


    /**
     * One shared instance that onBindViewHolder replaces on every bind.
     */
    RequestOptions options;

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }
}
