/*
 * Shows each File in the shared list with a delete icon, followed by one add-photo cell. The cell
 * count comes from getCount, which also records it for getView. Delete taps remove from the same
 * list the activity fills.
 */
package com.elveren.ogxapp.features.myservices.applyreworker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elveren.ogxapp.R;

import java.io.File;
import java.util.List;

public class ApplyReWorkerAdapter extends BaseAdapter {

    private Context context;
    private List<File> list;
    /**
     * Set by getCount; getView uses it to recognise the trailing add cell, so it must be called
     * after getCount.
     */
    private int mMaxPosition;

    public ApplyReWorkerAdapter(Context context, List<File> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // One extra cell for adding photos, e.g. two files give three cells.
        mMaxPosition = list.size() + 1;
        return mMaxPosition;
    }

    public int getMaxPosition() {
        return mMaxPosition;
    }

    /**
     * Must not be called for the last cell, which has no file behind it.
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selectphoto, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.demimg = (ImageView) convertView.findViewById(R.id.delimg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //在最后一个item处显示拍照，其他item显示选择的图片
        if (position == mMaxPosition - 1) {

            // Trailing cell: the add icon is shown and the delete icon hidden.
            Glide.with(context).load(R.mipmap.icon_addphoto).into(holder.img);
            holder.img.setVisibility(View.VISIBLE);
            holder.demimg.setVisibility(View.GONE);
            // With three files there are four cells, and the add cell is hidden, so no fourth
            // photo can be requested.
            if (position == 3 && mMaxPosition == 4) {
                holder.img.setVisibility(View.GONE);
            }

        } else {

            holder.img.setVisibility(View.VISIBLE);
            holder.demimg.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position)).into(holder.img);

        }

        // Rebound with the current position on every getView; removing shifts later files down,
        // and the notify rebinds each cell with its new position.
        holder.demimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                list.remove(position);
                notifyDataSetChanged();

            }
        });

        return convertView;

    }

    public class ViewHolder {

        public ImageView img;
        public ImageView demimg;

    }

}
