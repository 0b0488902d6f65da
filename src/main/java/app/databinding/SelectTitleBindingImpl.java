/*
 * Concrete binding for activity_select_title. It maps two slots, the root LinearLayout and the
 * list view, and gives both to the parent, which exposes the root as listContainer. The root is
 * then tagged with this instance and a first pass is requested. One bit in mDirtyFlags, read and
 * written under this object's lock, tracks whether that pass is still due.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dormera.composition.R;

public class SelectTitleBindingImpl extends SelectTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // title_listView takes slot 1. The root needs no entry and sits at slot 0.
        sViewsWithIds.put(R.id.title_listView, 1);
    }

    /**
     * -1L, all bits set, keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public SelectTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: root and list view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.dormera.composition.widget.AutoLoadListView) bindings[1]
            );
        // listContainer is the root, so its tag is cleared here before setRootTag stores this
        // binding on it.
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the single bit used by this class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets to 0. No view values are written.
            mDirtyFlags = 0;
        }
    }
}
