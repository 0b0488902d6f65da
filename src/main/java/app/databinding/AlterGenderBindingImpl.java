/*
 * Concrete binding for activity_alter_gender that finds its views once, at construction, and has
 * no variables or expressions to update. A static table gives each view id a slot in the bindings
 * array. The constructor fills those slots through mapBindings and then marks the binding dirty.
 * The rebind that follows only clears the dirty flag. mDirtyFlags is read and written under the
 * instance lock, so hasPendingBindings sees a consistent value from any thread.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dormera.composition.R;

public class AlterGenderBindingImpl extends AlterGenderBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Slot 0 is kept for the root view, so the four ids fill slots 1 to 4.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.act_change_sex, 1);
        viewsWithIds.put(R.id.ChangeSexRg, 2);
        viewsWithIds.put(R.id.ChangeSexManRb, 3);
        viewsWithIds.put(R.id.ChangeSexWomanRb, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public AlterGenderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root in slot 0 plus the four id-mapped views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private AlterGenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slot 0 is the root LinearLayout, which is held here because the parent constructor has
        // no parameter for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind(View) returns it instead of
        // building another.
        setRootTag(root);
        // The dirty field starts as all ones; this narrows it to 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it goes back to 0 when executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are held, so nothing is stored for any id, yet the call still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; after it, hasPendingBindings returns false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
