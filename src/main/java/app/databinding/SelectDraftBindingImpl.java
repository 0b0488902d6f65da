/*
 * Concrete binding for activity_select_draft with two slots: the root LinearLayout and the
 * AutoLoadListView. The root goes to the parent as listContainer, so there is no separate root
 * field, and it is tagged with this instance. mDirtyFlags tracks one pending-rebind bit that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dormera.composition.R;

public class SelectDraftBindingImpl extends SelectDraftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list view's id is the only one registered, at slot 1.
        sViewsWithIds.put(R.id.title_listView, 1);
    }

    /**
     * Starts at -1L, so a pass counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public SelectDraftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root and slot 1 is title_listView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectDraftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.dormera.composition.widget.AutoLoadListView) bindings[1]
            );
        // The root is reached through listContainer because it is the same object as bindings[0].
        // Its tag is cleared before setRootTag stores this binding.
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass has not yet run.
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
        // Schedules the pass after releasing the lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so nothing is ever rebound on field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no data feeds the views.
            mDirtyFlags = 0;
        }
    }
}
