/*
 * Wires an inflated view tree to the AlterPhoneOneBinding fields. A static table gives each view
 * id a slot number, and mapBindings fills a six-slot array from the root. The private constructor
 * then casts those slots into the superclass constructor. The layout binds no variables, so the
 * rebind cycle only moves a dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dormera.composition.R;

public class AlterPasswordBindingImpl extends AlterPhoneOneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root LinearLayout, which has no id entry. The
        // highest slot, 5, is why mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.iv_password, 2);
        sViewsWithIds.put(R.id.cb_password, 3);
        sViewsWithIds.put(R.id.et_psw_old, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public AlterPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Example: the view with id btn_next is stored in slot 5, and the private constructor
        // casts it to Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlterPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered because nothing observable is bound. Each cast must
        // match the view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind is requested only after every field has been
        // assigned.
        invalidateAll();
    }

    /**
     * The flag is set to the single bit 0x1 under the lock, and the rebind is requested after the
     * lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from an invalidateAll call until executeBindings resets the flag to 0.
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
     * Accepts any id and value and returns true without storing anything, because the class has no
     * variable to assign.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * Returns false because there are no observed fields whose changes could mark the binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, because there are no expressions to evaluate or views to update.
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
