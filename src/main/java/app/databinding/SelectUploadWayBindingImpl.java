/*
 * Concrete binding for activity_select_upload_way with five slots: the root LinearLayout, a title
 * view and three LinearLayouts. The constructor passes the four registered views up, keeps the
 * root, and tags it with this binding. mDirtyFlags holds one bit that invalidateAll sets under a
 * lock and executeBindings clears, and hasPendingBindings reports that bit.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dormera.composition.R;

public class SelectUploadWayBindingImpl extends SelectUploadWayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 4. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.ll_text_upload, 2);
        sViewsWithIds.put(R.id.ll_img_text_upload, 3);
        sViewsWithIds.put(R.id.ll_img_upload, 4);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Starts at -1L so the binding counts as pending immediately.
     */
    private long mDirtyFlags = -1L;

    public SelectUploadWayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelectUploadWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters. ll_img_text_upload is at 3, so bindings[3]
        // comes first; then ll_img_upload at 4, ll_text_upload at 2 and title_layout at 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag writes this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value means the pass is still owed.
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
        // Outside the lock, and it only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view.
            mDirtyFlags = 0;
        }
    }
}
