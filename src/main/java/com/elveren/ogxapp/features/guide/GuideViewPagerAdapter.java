/*
 * Serves a fixed list of ready-made page views to a ViewPager. Each view is attached to the pager
 * when its page is created, serves as that page's key, and is detached when the page is destroyed.
 */
package com.elveren.ogxapp.features.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页适配器：每页是GuideActivity做好的一张图片视图。
 */
public class GuideViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> viewList;

    public GuideViewPagerAdapter(Context context, List<View> viewList) {
        this.context = context;
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can only be added while it has no parent, so destroyItem must have removed it
        // before the page is created again.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }
}
