/*
 * Binds an inflated view tree to AlterPhoneTwoBinding. A static map assigns seven view ids to
 * slots 1 through 7, and mapBindings collects those views plus the root into an eight-slot array.
 * The private constructor casts the slots into the superclass's parameter order. With no variables
 * in the layout, the class only maintains a dirty flag: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dormera.composition.R;

public class AlterPhoneTwoBindingImpl extends AlterPhoneTwoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root LinearLayout, which has no entry, so numbering begins at
        // 1.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.iv_password, 2);
        // et_phone maps to slot 3, which the constructor passes as the editText argument that the
        // superclass keeps in its public editText field.
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.iv_vali, 4);
        sViewsWithIds.put(R.id.tv_re_send, 5);
        // et_code maps to slot 6, which is passed as editTextCode.
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }
    // views
    private final LinearLayout linearLayout;

    public AlterPhoneTwoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 8 is one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlterPhoneTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order; for example,
        // bindings[7] (btn_next) comes first. Changing a slot number in the map means changing its
        // index here too.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the requested rebind sees a fully built object.
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock and requests the rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The flag is nonzero from invalidateAll until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and ignores the value; there is no variable to hold it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * Always false, because no observed fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole rebind, since there are no bound expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
