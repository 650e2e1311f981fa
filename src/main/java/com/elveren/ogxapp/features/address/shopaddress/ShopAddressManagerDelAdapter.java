/*
 * Renders each ShippingAddress in the list it is given as a left-swipe row showing address, name
 * and telephone, and forwards taps to one onSwipeListener: the revealed delete button calls onDel
 * and the row body calls onClickItems, each with the position bound at that time. The list is kept
 * by reference, so the owner changes rows by editing that list and notifying. A listener must be
 * set before the first tap, since both click handlers call it without a null check.
 */
package com.elveren.ogxapp.features.address.shopaddress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.ShopAddressListBean;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.view.swipmenu.SwipeMenuLayout;

import java.util.List;

public class ShopAddressManagerDelAdapter extends RecyclerView.Adapter<ShopAddressManagerDelAdapter.FullDelDemoVH> {
    private int datas = 1;
    private LayoutInflater mInfalter;
    private List<ShopAddressListBean.ShippingAddress> mDatas;
    private Context mContext;
    private onSwipeListener mOnSwipeListener;
    ImageView iv_header;
    RequestOptions options;

    /**
     * Stores the list itself rather than a copy; getItemCount and binding read it live.
     */
    public ShopAddressManagerDelAdapter(Context mContext, List<ShopAddressListBean.ShippingAddress> mDatas) {
        this.mContext = mContext;
        this.mInfalter = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_shopaddressmanager, parent, false));
    }

    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, final int position) {
        // The row layout's root must be a SwipeMenuLayout, or this cast fails; the swipe mode is
        // set again on every bind.
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.itemView;
        swipeMenuLayout.setIos(true).setLeftSwipe(true);
        String addrss = mDatas.get(position).getAddress();
        String name = mDatas.get(position).getName();
        String telephone = mDatas.get(position).getTelephone();

        holder.tvAddressShopaddress.setText(addrss);
        holder.tvAddressShopaddressName.setText(name);
        holder.tvAddressShopaddressPhone.setText(telephone);

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, which the activity uses to index
                // list1.
                mOnSwipeListener.onDel(position);
                LogUtil.e("mOnSwipeListener.onDel(position)  "+position);
            }
        });


        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onClickItems(position);
                Log.d("TAG", "onClick() called with: v = [" + v + "]");
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    /**
     * setOnDelListener and setItemListener write the same field, so whichever runs last receives
     * both delete and row taps.
     */
    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public void setItemListener(onSwipeListener onSwipeListener) {
        this.mOnSwipeListener = onSwipeListener;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets text and
     * listeners.
     */
    class FullDelDemoVH extends RecyclerView.ViewHolder {
        Button btnDelete;
        TextView tvAddressShopaddress;
        TextView tvAddressShopaddressName;
        TextView tvAddressShopaddressPhone;
        LinearLayout ll_content;

        public FullDelDemoVH(View itemView) {
            super(itemView);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            ll_content = itemView.findViewById(R.id.ll_content);
            tvAddressShopaddress = itemView.findViewById(R.id.tv_address_shopaddress);
            tvAddressShopaddressName = itemView.findViewById(R.id.tv_address_shopaddress_name);
            tvAddressShopaddressPhone = itemView.findViewById(R.id.tv_address_shopaddress_phone);
        }
    }

    /**
     * Callback pair implemented by the activity.
     */
    public interface onSwipeListener {
        void onDel(int pos);
        void onClickItems(int pos);
    }

}
