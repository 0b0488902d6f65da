/*
 * Concrete binding for activity_find_psw_03 that finds its views once and has no expressions to
 * update. Five view ids are mapped to slots 2 to 6. Slot 0 is the root ScrollView and slot 1 is a
 * LinearLayout that has no id entry. The constructor hands the id-mapped views to the parent and
 * keeps the two unnamed ones itself. It then clears their tags and schedules a rebind, which only
 * clears the dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dormera.composition.R;

public class FindPswBindingImpl extends FindPswBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Numbering starts at 2 because slots 0 and 1 go to the root and its inner LinearLayout, which
     * mapBindings finds without an id.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_layout, 2);
        viewsWithIds.put(R.id.tv_phone, 3);
        viewsWithIds.put(R.id.cb_psw, 4);
        viewsWithIds.put(R.id.et_psw, 5);
        viewsWithIds.put(R.id.btn_next, 6);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FindPswBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root, the inner LinearLayout and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private FindPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are ordered to fit the parent's parameters; btn_next is slot 6 but is passed
        // first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root ScrollView is held here because the parent constructor does not take it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id in the table, so this field is the only typed reference to that
        // LinearLayout.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for any id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
