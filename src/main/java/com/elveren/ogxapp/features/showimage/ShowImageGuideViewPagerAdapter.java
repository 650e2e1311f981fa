/*
 * Each page of the pager is a view that the caller has already built. instantiateItem attaches the
 * view at that position and returns the view itself as the page key. isViewFromObject matches by
 * identity, and destroyItem detaches the view again.
 */
package com.elveren.ogxapp.features.showimage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over the already inflated image pages of ShowImageGuideActivity, one view per url.
 */
public class ShowImageGuideViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> viewList;

    public ShowImageGuideViewPagerAdapter(Context context, List<View> viewList) {
        this.context = context;
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem never reads it.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // A view can have only one parent, so it must have been detached, by destroyItem, before
        // it is added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
