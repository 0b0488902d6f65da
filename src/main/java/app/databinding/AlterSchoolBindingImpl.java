/*
 * Concrete binding for activity_alter_school. The constructor maps four slots (root plus
 * title_layout, et_name and rl_delete) and sends the three registered views to the parent. It
 * keeps the root LinearLayout and tags it with this instance. The dirty bit in mDirtyFlags is set
 * by invalidateAll and cleared by executeBindings; with no variables or observables, that bit is
 * the only state that changes.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dormera.composition.R;

public class AlterSchoolBindingImpl extends AlterSchoolBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: title_layout 1, et_name 2, rl_delete 3. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.rl_delete, 3);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * -1L means every bit is set, so the binding starts out pending.
     */
    private long mDirtyFlags = -1L;

    public AlterSchoolBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, one more than the three registered ids because of the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlterSchoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // et_name is at 2, so bindings[2] is cast to EditText for etName. rl_delete at 3 and
        // title_layout at 1 follow the same rule.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so lookups on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not run since the last invalidation.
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
        // Called after leaving the lock, and it only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, keeping no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0 and binds nothing.
            mDirtyFlags = 0;
        }
    }
}
