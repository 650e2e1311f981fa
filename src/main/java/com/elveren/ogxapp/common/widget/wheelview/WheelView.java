package com.elveren.ogxapp.common.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.elveren.ogxapp.common.widget.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮视图: a vertical picker that shows visibleItems items of a WheelViewAdapter around the
 * current item, which sits in the centre between two lines. A drag scrolls it, a fling keeps it
 * turning, and it always comes to rest on a whole item. Changes of the current item go to the
 * OnWheelChangedListeners.
 */
public class WheelView extends View {
    /** Items shown at once */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /** Duration of the move onto a whole item, ms */
    private static final int JUSTIFY_DURATION = 300;
    /** Colors of the top and bottom shadows */
    private static final int[] SHADOWS_COLORS = new int[]{0xEEFFFFFF, 0x88FFFFFF, 0x00FFFFFF};
    /** Color of the lines around the current item */
    private static final int CENTER_LINE_COLOR = 0xFFD8D8D8;

    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int itemHeight = 0;
    private boolean isCyclic = false;
    private WheelViewAdapter viewAdapter;

    // Item views, from index firstItem on; drawn, never attached
    private LinearLayout itemsLayout;
    private int firstItem;
    private final List<View> recycledItems = new LinkedList<>();
    private final List<View> recycledEmptyItems = new LinkedList<>();

    // Scrolling: the items are drawn scrollingOffset px lower than at rest
    private int scrollingOffset;
    private boolean isJustifying;
    private int lastScrollY;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;

    private final Paint centerPaint;
    private final GradientDrawable topShadow;
    private final GradientDrawable bottomShadow;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = getItemsCount();
            if (currentItem >= count) {
                currentItem = Math.max(0, count - 1);
            }
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // A fling that ran into an end of a non-cyclic wheel stops there
            if (!isJustifying && isAtEnd()) {
                scroller.forceFinished(true);
                running = false;
            }
            if (running) {
                postOnAnimation(this);
            } else if (!isJustifying) {
                justify();
            } else {
                isJustifying = false;
                invalidate();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                isJustifying = false;
                // The scroller runs downwards for an upward fling: doScroll gets lastY - currY
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                removeCallbacks(scrollStep);
                postOnAnimation(scrollStep);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(CENTER_LINE_COLOR);
        centerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Sets the adapter that gives the item views; the wheel follows its data set changes.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        recycledItems.clear();
        recycledEmptyItems.clear();
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        invalidateWheel();
    }

    /**
     * Makes the wheel go round: after the last item comes the first again.
     */
    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateWheel();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to the given item at once. An index out of range wraps round on a cyclic
     * wheel and is ignored otherwise. The changing listeners hear of a change.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        isJustifying = false;
        scrollingOffset = 0;
        if (index != currentItem) {
            changeCurrentItem(index);
        }
        invalidateWheel();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    private void invalidateWheel() {
        buildItems();
        requestLayout();
        invalidate();
    }

    // ---- items

    /**
     * Fills itemsLayout with the views of the items from half a wheel above the current one to
     * half a wheel below it, one more on each side for the scrolling offset, reusing old views.
     */
    private void buildItems() {
        for (int i = itemsLayout.getChildCount() - 1; i >= 0; i--) {
            View view = itemsLayout.getChildAt(i);
            int index = firstItem + i;
            if (isEmptyIndex(index)) {
                recycledEmptyItems.add(view);
            } else {
                recycledItems.add(view);
            }
        }
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        for (int index = firstItem; index <= currentItem + half; index++) {
            View view;
            if (isEmptyIndex(index)) {
                view = viewAdapter.getEmptyItem(pop(recycledEmptyItems), itemsLayout);
            } else {
                view = viewAdapter.getItem(realIndex(index), pop(recycledItems), itemsLayout);
            }
            if (view == null) {
                view = viewAdapter.getEmptyItem(pop(recycledEmptyItems), itemsLayout);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            itemsLayout.addView(view);
        }
        layoutItems(getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private static View pop(List<View> views) {
        return views.isEmpty() ? null : views.remove(0);
    }

    private boolean isEmptyIndex(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return true;
        }
        return !isCyclic && (index < 0 || index >= count);
    }

    private int realIndex(int index) {
        int count = getItemsCount();
        return ((index % count) + count) % count;
    }

    /**
     * Measures and lays out the item views for the given width (unbounded when 0) and takes the
     * tallest one as the item height.
     */
    private void layoutItems(int width) {
        int widthSpec = width > 0
                ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = 0;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            height = Math.max(height, itemsLayout.getChildAt(i).getMeasuredHeight());
        }
        if (height > 0) {
            itemHeight = height;
        }
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
    }

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        if (getHeight() > 0) {
            return getHeight() / visibleItems;
        }
        return 1;
    }

    // ---- measuring and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.EXACTLY) {
            layoutItems(Math.max(0, widthSize - padH));
        } else {
            layoutItems(0);
        }
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.max(itemsLayout.getMeasuredWidth() + padH, getSuggestedMinimumWidth());
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutItems(right - left - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getItemHeight();
        int center = getHeight() / 2;
        if (viewAdapter != null && itemsLayout.getChildCount() > 0) {
            // The child of the current item is drawn centred, moved down by scrollingOffset
            int currentChild = currentItem - firstItem;
            float top = center - h / 2f + scrollingOffset - currentChild * h;
            canvas.save();
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            canvas.translate(getPaddingLeft(), top);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        int shadowHeight = Math.max(0, center - h / 2);
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
        canvas.drawLine(0, center - h / 2f, getWidth(), center - h / 2f, centerPaint);
        canvas.drawLine(0, center + h / 2f, getWidth(), center + h / 2f, centerPaint);
    }

    // ---- touch and scrolling

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch stops the wheel where it is, and keeps a scrolling parent out
            scroller.forceFinished(true);
            removeCallbacks(scrollStep);
            isJustifying = false;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // A fling has started the scroller; otherwise the wheel settles on the nearest item
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    /**
     * Moves the items down by delta px (up when negative); every whole item passed makes the
     * current item one less (one more). A non-cyclic wheel stops half an item past its ends.
     */
    private void doScroll(int delta) {
        int h = getItemHeight();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        int itemsToScroll = scrollingOffset / h;
        int pos = currentItem - itemsToScroll;
        if (isCyclic) {
            pos = realIndex(pos);
        } else if (pos < 0) {
            itemsToScroll = currentItem;
            pos = 0;
        } else if (pos >= count) {
            itemsToScroll = currentItem - count + 1;
            pos = count - 1;
        }
        int offset = scrollingOffset - itemsToScroll * h;
        if (!isCyclic) {
            if (pos == 0) {
                offset = Math.min(offset, h / 2);
            }
            if (pos == count - 1) {
                offset = Math.max(offset, -h / 2);
            }
        }
        scrollingOffset = offset;
        if (pos != currentItem) {
            changeCurrentItem(pos);
            buildItems();
        }
        invalidate();
    }

    private boolean isAtEnd() {
        if (isCyclic) {
            return false;
        }
        int count = getItemsCount();
        return (currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0);
    }

    /**
     * Brings the wheel to rest on the nearest whole item.
     */
    private void justify() {
        int h = getItemHeight();
        int offset = scrollingOffset;
        int distance;
        if (isAtEnd() || Math.abs(offset) <= h / 2) {
            distance = -offset;
        } else {
            distance = offset > 0 ? h - offset : -h - offset;
        }
        if (distance == 0) {
            invalidate();
            return;
        }
        lastScrollY = 0;
        isJustifying = true;
        // doScroll gets lastY - currY, so the scroller runs the other way
        scroller.startScroll(0, 0, 0, -distance, JUSTIFY_DURATION);
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollStep);
        scroller.forceFinished(true);
        if (scrollingOffset != 0) {
            scrollingOffset = 0;
            isJustifying = false;
            invalidate();
        }
        super.onDetachedFromWindow();
    }
}
