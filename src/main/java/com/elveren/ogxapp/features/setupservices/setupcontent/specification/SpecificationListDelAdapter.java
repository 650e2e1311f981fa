/*
 * Displays specification entries as swipeable rows and reports delete and content taps to one
 * listener. Each row shows height, width, area and count on one line, plus a label of 灯箱 followed
 * by the entry's mid plus one. The adapter keeps the list it was given rather than a copy, so
 * changes the caller makes to that list appear after notifyDataSetChanged.
 */
package com.elveren.ogxapp.features.setupservices.setupcontent.specification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.SpecificationBean;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.view.swipmenu.SwipeMenuLayout;

import java.util.List;

public class SpecificationListDelAdapter extends RecyclerView.Adapter<SpecificationListDelAdapter.FullDelDemoVH>  {
    private Context mContext;

    /**
     * Single listener slot: setOnDelListener and setItemListener both write it, so the last call
     * wins. It must be set before any row is tapped.
     */
    private onSwipeListener mOnSwipeListener;

    private LayoutInflater mInfalter;
    private List<SpecificationBean> mDatas;
    private int spid=1;

    public SpecificationListDelAdapter(Context mContext, List<SpecificationBean> mDatas) {
        this.mContext = mContext;
        mInfalter = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
    }

    @Override
    public SpecificationListDelAdapter.FullDelDemoVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_specification, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FullDelDemoVH MyViewHolder, final int position) {
        spid++;
        ((SwipeMenuLayout) MyViewHolder.itemView).setIos(true).setLeftSwipe(true);//防止划开后的菜单影响其他条目的内容
        String height=mDatas.get(position).getMheight() + "m x ";
        String width=mDatas.get(position).getMwidth() + "m = ";
        String area=mDatas.get(position).getMarea() + "m²";
        String amount=mDatas.get(position).getAmount() + "个";
        MyViewHolder.tvHeight.setText(height+width+area+"\t\t"+amount);
        // The label uses mid, not position: an entry with mid 0 shows as 灯箱1.
        MyViewHolder.tvID.setText("灯箱"+(mDatas.get(position).getMid() +1));
        MyViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//删除动作需要传回position
                mOnSwipeListener.onDel(position);
                LogUtil.e("mOnSwipeListener.onDel(position)  "+position);
            }
        });
        MyViewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onClickItems(position);
                Log.d("TAG", "onClick() called with: v = [" + v + "]");
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas!=null?mDatas.size():0;
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
    public void setItemListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public interface onSwipeListener {
        void onDel(int position);
        void onClickItems(int position);

    }


    /**
     * Holds a row's views, looked up once per holder, so binding only sets text and listeners.
     */
    class FullDelDemoVH extends RecyclerView.ViewHolder {
        Button btnDelete;
        TextView tvHeight;
        LinearLayout ll_content;
        TextView tvID;
        public FullDelDemoVH(View itemView) {
            super(itemView);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            tvHeight = (TextView) itemView.findViewById(R.id.tv_specification_content);
            tvID = (TextView) itemView.findViewById(R.id.tv_specification_id);
        }
    }




}
