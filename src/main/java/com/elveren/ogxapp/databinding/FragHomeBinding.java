/*
 * Gives typed access to the views of the frag_home layout: a toolbar with a title, a swipe-refresh
 * container and a recycler view inside it. The constructor takes the array that mapBindings fills
 * from the inflated tree and casts each slot into a field, using the static id-to-slot table.
 * Every inflate overload finishes in DataBindingUtil.inflate or in bind, and bind accepts only a
 * root tagged for frag_home. There are no variables or expressions, so executeBindings only clears
 * the dirty flag.
 */
package com.elveren.ogxapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveren.ogxapp.R;

public class FragHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views with ids are listed; slots 0 and 1 belong to the root LinearLayout and the
     * FrameLayout, which are reached by position rather than id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar takes slot 2 because slots 0 and 1 are already used by the two unnamed
        // container views.
        sViewsWithIds.put(R.id.tb, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.v_content, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }

    // views
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final Toolbar tb;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SwipeRefreshLayout vContent;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * All bits set at construction, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 must stay one more than the highest slot, rv at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after matching; a second direct bind on the same view would
        // then fail the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        // The FrameLayout also carried a binding tag that is cleared here; it is held privately
        // and not exposed.
        this.mboundView1.setTag(null);
        this.rv = (RecyclerView) bindings[5];
        this.tb = (Toolbar) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.vContent = (SwipeRefreshLayout) bindings[4];
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once before the first
        // frame.
        invalidateAll();
    }

    /**
     * Reduces the flags to 0x1 and schedules a rebind; the flags stay nonzero until
     * executeBindings clears them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings call resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false tells the framework that no tracked field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only swaps the flags to zero under the lock; no view values are set here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates frag_home into root and builds the binding from the tag on the
     * inflated root.
     */
    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragHomeBinding) DataBindingUtil.<FragHomeBinding>inflate(inflater, R.layout.frag_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then bind checks the tag and builds the
     * binding.
     */
    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not that of frag_home, including one already bound, whose
        // tag was cleared to null.
        if (!"layout/frag_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragHomeBinding(bindingComponent, view);
    }
}
