/*
 * Feeds a GridView with a list of photo files plus one trailing "add" tile. getCount reports one
 * slot more than the list holds and caches that count. getView uses the cached count to tell the
 * add tile from the photo tiles. Each photo tile's delete icon removes its file from the shared
 * list and refreshes the grid.
 */
package com.elveren.ogxapp.features.setupservices.setupcontent;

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

public class GvAdapter extends BaseAdapter{
    private List<File> list;
    private Context context;
    private int mMaxPosition;

    public GvAdapter(Context context, List<File> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count is cached because getView and getMaxPosition read it. For example, two files
        // give 3 slots: indices 0–1 are photos and index 2 is the add tile.
        mMaxPosition = list.size() + 1;
        return mMaxPosition;
    }

    /**
     * Returns the count from the latest getCount call, or 0 if getCount has not run yet.
     */
    public int getMaxPosition() {
        return mMaxPosition;
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public class ViewHolder {
        public ImageView img;
        public ImageView demimg;
    }

    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selectphoto,
                    parent, false);
            holder.img = (ImageView) convertView
                    .findViewById(R.id.img);
            holder.demimg = (ImageView) convertView
                    .findViewById(R.id.delimg);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last slot is the "add photo" button
        if (position == mMaxPosition - 1) {
            Glide.with(context).load(R.mipmap.icon_addphoto).into(holder.img);
            holder.img.setVisibility(View.VISIBLE);
            holder.demimg.setVisibility(View.GONE);
            // With three files in the list, the add slot at index 3 is hidden, so the grid shows
            // only the three photos.
            if (position == 3 && mMaxPosition == 4) {
                holder.img.setVisibility(View.GONE);
            }
        } else {//显示叉号按钮

            holder.demimg.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position)).into(holder.img);
        }

        // The listener is set on every bound view because recycled views would otherwise keep the
        // listener for their previous position. The captured position indexes the list, and
        // notifyDataSetChanged makes getCount recount.
        holder.demimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;

    }

}
