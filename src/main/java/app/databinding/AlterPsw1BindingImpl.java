/*
 * Concrete binding for activity_alter_psw1. The constructor maps the inflated tree into a six-slot
 * array, hands the id-registered views to the abstract parent, and tags the root with this
 * binding. mDirtyFlags records whether a rebind is pending: invalidateAll sets it and schedules a
 * pass, and executeBindings only clears it. No variables or observable fields are tracked, so
 * setVariable and onFieldChange do no work.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dormera.composition.R;

public class AlterPsw1BindingImpl extends AlterPsw1Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.iv_password, 2);
        sViewsWithIds.put(R.id.cb_password, 3);
        sViewsWithIds.put(R.id.et_psw_old, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Starts at -1L with all bits set, so the binding counts as dirty even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AlterPsw1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has six slots: slot 0 for the root plus the five ids put in sViewsWithIds at
        // slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlterPsw1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, cb_password is put at 3, so
        // bindings[3] becomes cbPassword.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so later
        // lookups on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any nonzero value, including the starting
        // -1L, means work is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. requestRebind schedules executeBindings instead of calling it
        // directly.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since no values are pushed into the views. After this,
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
