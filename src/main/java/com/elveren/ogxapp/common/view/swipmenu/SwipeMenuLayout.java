package com.elveren.ogxapp.common.view.swipmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * 侧滑菜单布局: a list row whose first child is the content and whose other children are menu
 * buttons laid out beside it, off screen. A sideways drag (to the left when leftSwipe, else to the
 * right) pulls the menu in; on release the row opens or closes, by speed or by how far it came.
 * Only one row is open at a time: the open one is kept in getViewCache(). In iOS mode a touch on
 * another row while one is open only closes the open one.
 */
public class SwipeMenuLayout extends ViewGroup {
    private static final int ANIM_DURATION = 200;
    // px/s above which a release opens or closes whatever the distance
    private static final int FLING_VELOCITY = 1000;

    // The row that is open (or opening) now
    private static SwipeMenuLayout mViewCache;

    private final int mScaleTouchSlop;
    private final int mMaxVelocity;
    private int mPointerId;
    private VelocityTracker mVelocityTracker;

    private int mRightMenuWidths;
    private int mLimit;
    private View mContentView;

    private float mLastX;
    private float mFirstX;
    private boolean isUnMoved = true;
    private boolean isUserSwiped;
    private boolean iosInterceptFlag;

    private boolean isIos = true;
    private boolean isLeftSwipe = true;

    private ValueAnimator mExpandAnim;
    private ValueAnimator mCloseAnim;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mScaleTouchSlop = configuration.getScaledTouchSlop();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
        setClickable(true);
    }

    /**
     * The row that is open now, or null.
     */
    public static SwipeMenuLayout getViewCache() {
        return mViewCache;
    }

    /**
     * iOS mode: while another row is open, a touch on this row only closes that one.
     */
    public SwipeMenuLayout setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    /**
     * true: the menu sits on the right and comes in with a swipe to the left; false: the other way.
     */
    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        isLeftSwipe = leftSwipe;
        requestLayout();
        return this;
    }

    // ---- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mRightMenuWidths = 0;
        int contentWidth = 0;
        int height = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (i == 0) {
                mContentView = child;
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            } else {
                mRightMenuWidths += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int measuredHeight = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, measuredHeight);
        mLimit = mRightMenuWidths * 4 / 10;
        // Menu buttons that match the parent's height get the row's height
        int innerHeight = measuredHeight - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE && lp.height == LayoutParams.MATCH_PARENT) {
                int h = Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin);
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = getPaddingLeft();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int top = getPaddingTop() + lp.topMargin;
            int w = child.getMeasuredWidth();
            if (i == 0) {
                child.layout(left + lp.leftMargin, top, left + lp.leftMargin + w, top + child.getMeasuredHeight());
                left += lp.leftMargin + w + lp.rightMargin;
            } else if (isLeftSwipe) {
                // Menus follow the content to the right
                child.layout(left + lp.leftMargin, top, left + lp.leftMargin + w, top + child.getMeasuredHeight());
                left += lp.leftMargin + w + lp.rightMargin;
            } else {
                // Menus go before the content, to the left
                child.layout(right - lp.rightMargin - w, top, right - lp.rightMargin, top + child.getMeasuredHeight());
                right -= lp.leftMargin + w + lp.rightMargin;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isUserSwiped = false;
                isUnMoved = true;
                iosInterceptFlag = false;
                mLastX = ev.getRawX();
                mFirstX = ev.getRawX();
                mPointerId = ev.getPointerId(0);
                if (mViewCache != null && mViewCache != this) {
                    mViewCache.smoothClose();
                    iosInterceptFlag = isIos;
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (iosInterceptFlag) {
                    break;
                }
                float gap = mLastX - ev.getRawX();
                if (Math.abs(gap) > 10 || Math.abs(getScrollX()) > 10) {
                    // A sideways drag: the list must not take it over
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (Math.abs(gap) > mScaleTouchSlop) {
                    isUnMoved = false;
                }
                scrollBy((int) gap, 0);
                clampScroll();
                mLastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(ev.getRawX() - mFirstX) > mScaleTouchSlop) {
                    isUserSwiped = true;
                }
                if (!iosInterceptFlag) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                    float velocityX = mVelocityTracker.getXVelocity(mPointerId);
                    if (Math.abs(velocityX) > FLING_VELOCITY) {
                        // A quick swipe towards the menu opens it, the other way closes it
                        if ((velocityX < 0) == isLeftSwipe) {
                            smoothExpand();
                        } else {
                            smoothClose();
                        }
                    } else if (Math.abs(getScrollX()) > mLimit && mRightMenuWidths > 0) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                mVelocityTracker.clear();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A swipe is ours, not a press of the content or a button
                if (Math.abs(ev.getRawX() - mFirstX) > mScaleTouchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it, and clicks nothing
                if (isOpenContentTouched(ev)) {
                    if (isUnMoved) {
                        smoothClose();
                    }
                    return true;
                }
                if (isUserSwiped) {
                    return true;
                }
                break;
            default:
                break;
        }
        // In iOS mode the touch that closed another row does nothing here
        if (iosInterceptFlag) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isOpenContentTouched(MotionEvent ev) {
        if (isLeftSwipe) {
            return getScrollX() > mScaleTouchSlop && ev.getX() < getWidth() - getScrollX();
        }
        return -getScrollX() > mScaleTouchSlop && ev.getX() > -getScrollX();
    }

    private void clampScroll() {
        if (isLeftSwipe) {
            if (getScrollX() < 0) {
                scrollTo(0, 0);
            } else if (getScrollX() > mRightMenuWidths) {
                scrollTo(mRightMenuWidths, 0);
            }
        } else {
            if (getScrollX() > 0) {
                scrollTo(0, 0);
            } else if (getScrollX() < -mRightMenuWidths) {
                scrollTo(-mRightMenuWidths, 0);
            }
        }
    }

    // ---- open and close

    /**
     * Slides the menu fully in and makes this the open row.
     */
    public void smoothExpand() {
        mViewCache = this;
        if (mContentView != null) {
            mContentView.setLongClickable(false);
        }
        cancelAnim();
        mExpandAnim = ValueAnimator.ofInt(getScrollX(), isLeftSwipe ? mRightMenuWidths : -mRightMenuWidths);
        mExpandAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mExpandAnim.setInterpolator(new DecelerateInterpolator());
        mExpandAnim.setDuration(ANIM_DURATION).start();
    }

    /**
     * Slides the menu out again; this row is then no longer the open one.
     */
    public void smoothClose() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        cancelAnim();
        mCloseAnim = ValueAnimator.ofInt(getScrollX(), 0);
        mCloseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mCloseAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mContentView != null) {
                    mContentView.setLongClickable(true);
                }
            }
        });
        mCloseAnim.setInterpolator(new DecelerateInterpolator());
        mCloseAnim.setDuration(ANIM_DURATION).start();
    }

    /**
     * Closes the menu at once, with no animation.
     */
    public void quickClose() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        cancelAnim();
        scrollTo(0, 0);
    }

    private void cancelAnim() {
        if (mCloseAnim != null && mCloseAnim.isRunning()) {
            mCloseAnim.cancel();
        }
        if (mExpandAnim != null && mExpandAnim.isRunning()) {
            mExpandAnim.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row scrolled out of the list is closed, so it comes back closed
        if (mViewCache == this) {
            quickClose();
        }
        super.onDetachedFromWindow();
    }
}
