/*
 * Holds typed references to the ten id'd views of the activity_changepnewhone layout so callers
 * can reach them without findViewById. A static table maps each view id to a slot in the array
 * that mapBindings fills from the inflated tree, and the constructor casts each slot into a public
 * field. The inflate overloads all end in either DataBindingUtil.inflate or bind, and bind checks
 * the root's layout tag before building an instance. Bindings run with no expressions: the dirty
 * flag is only set and cleared.
 */
package com.elveren.ogxapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveren.ogxapp.R;

public class ActivityChangepnewhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; for example R.id.et_inputcode_old maps
     * to 2, so bindings[2] becomes etInputcodeOld.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because slot 0 is kept for the root view; the largest slot, 10, is why
        // the constructor asks for 11 slots.
        sViewsWithIds.put(R.id.tv_changephone_number, 1);
        sViewsWithIds.put(R.id.et_inputcode_old, 2);
        sViewsWithIds.put(R.id.bt_getoldcode, 3);
        sViewsWithIds.put(R.id.ll_newphone, 4);
        sViewsWithIds.put(R.id.et_inputphone_new, 5);
        sViewsWithIds.put(R.id.bt_getnewphone, 6);
        sViewsWithIds.put(R.id.ll_newcode, 7);
        sViewsWithIds.put(R.id.et_inputcode_new, 8);
        sViewsWithIds.put(R.id.bt_getnewcode, 9);
        sViewsWithIds.put(R.id.bt_newchangephone_ok, 10);
    }

    // views
    @NonNull
    public final Button btGetnewcode;
    @NonNull
    public final Button btGetnewphone;
    @NonNull
    public final Button btGetoldcode;
    @NonNull
    public final Button btNewchangephoneOk;
    @NonNull
    public final EditText etInputcodeNew;
    @NonNull
    public final EditText etInputcodeOld;
    @NonNull
    public final EditText etInputphoneNew;
    @NonNull
    public final LinearLayout llNewcode;
    @NonNull
    public final LinearLayout llNewphone;
    @NonNull
    public final TextView tvChangephoneNumber;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangepnewhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and places each id'd view at its mapped index; the 11 must stay
        // one more than the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btGetnewcode = (Button) bindings[9];
        this.btGetnewphone = (Button) bindings[6];
        this.btGetoldcode = (Button) bindings[3];
        this.btNewchangephoneOk = (Button) bindings[10];
        this.etInputcodeNew = (EditText) bindings[8];
        this.etInputcodeOld = (EditText) bindings[2];
        this.etInputphoneNew = (EditText) bindings[5];
        this.llNewcode = (LinearLayout) bindings[7];
        this.llNewphone = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag string once it has been matched, so a later direct bind
        // call on this same view fails the tag check in bind.
        this.mboundView0.setTag(null);
        this.tvChangephoneNumber = (TextView) bindings[1];
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which runs executeBindings and clears
        // the flag.
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 rather than all ones, then asks the framework to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that executeBindings uses to clear them, so a rebind in
     * progress is seen consistently.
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
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is stored; the method returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only takes and clears the dirty flags under the lock; there are no expressions to apply to
     * the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component; the returned binding is attached to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityChangepnewhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangepnewhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChangepnewhoneBinding)DataBindingUtil.<ActivityChangepnewhoneBinding>inflate(inflater, R.layout.activity_changepnewhone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangepnewhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root gets no parent layout params, then routes through
     * bind for the tag check.
     */
    @NonNull
    public static ActivityChangepnewhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_changepnewhone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChangepnewhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangepnewhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries a different tag and is rejected with a
        // RuntimeException.
        if (!"layout/activity_changepnewhone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangepnewhoneBinding(bindingComponent, view);
    }
}
