/*
 * Stand-in for FamiliarRecyclerView (not served here): a RecyclerView whose item views report
 * taps to an OnItemClickListener with their adapter position, and whose divider can be set
 * (null for none).
 */
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FamiliarRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    private DividerItemDecoration mDivider;

    public FamiliarRecyclerView(Context context) {
        this(context, null);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                bindItemClick(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            bindItemClick(getChildAt(i));
        }
    }

    /** Draws this drawable between items; null draws none. */
    public void setDivider(Drawable divider) {
        if (mDivider != null) {
            removeItemDecoration(mDivider);
            mDivider = null;
        }
        if (divider != null) {
            LayoutManager manager = getLayoutManager();
            int orientation = manager instanceof LinearLayoutManager
                    ? ((LinearLayoutManager) manager).getOrientation() : LinearLayoutManager.VERTICAL;
            mDivider = new DividerItemDecoration(getContext(), orientation);
            mDivider.setDrawable(divider);
            addItemDecoration(mDivider);
        }
    }

    private void bindItemClick(final View view) {
        if (mOnItemClickListener == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getChildAdapterPosition(view);
                if (position != NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(FamiliarRecyclerView.this, view, position);
                }
            }
        });
    }
}
