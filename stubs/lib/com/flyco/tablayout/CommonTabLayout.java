/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served here): a row of equal-width tabs, one
 * per CustomTabEntity (its title, and its icon when it gives one), the current tab drawn in the
 * selected colour with a bar under it; a tap selects the tab and tells the OnTabSelectListener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Builds its tabs in code with fixed colours, sizes and a still indicator bar, unlike
 * FlycoTabLayout, whose look comes from tl_ XML attributes and whose indicator can slide between
 * tabs.
 */
public class CommonTabLayout extends FrameLayout {

    private static final int TEXT_SELECT_COLOR = 0xFF333333;
    private static final int TEXT_UNSELECT_COLOR = 0xFF999999;
    private static final int INDICATOR_COLOR = 0xFFFF6600;

    private final LinearLayout mTabsContainer;
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs only reaches FrameLayout, and no tab style is read from it.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // A null list throws a NullPointerException here and an empty one leaves no tabs, whereas
        // the library rejects both with an IllegalStateException.
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            mTabsContainer.addView(createTab(i, mTabEntitys.get(i)),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= mTabEntitys.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    private View createTab(final int position, CustomTabEntity entity) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        if (entity.getTabUnselectedIcon() != 0 || entity.getTabSelectedIcon() != 0) {
            ImageView icon = new ImageView(getContext());
            content.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        View indicator = new View(getContext());
        indicator.setBackgroundColor(INDICATOR_COLOR);
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams((int) (24 * density), (int) (2 * density));
        indicatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        tab.addView(indicator, indicatorParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntitys.get(i);
            LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(i);
            LinearLayout content = (LinearLayout) tab.getChildAt(0);
            for (int j = 0; j < content.getChildCount(); j++) {
                View child = content.getChildAt(j);
                if (child instanceof ImageView) {
                    ((ImageView) child).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
                } else if (child instanceof TextView) {
                    ((TextView) child).setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
                }
            }
            tab.getChildAt(1).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
