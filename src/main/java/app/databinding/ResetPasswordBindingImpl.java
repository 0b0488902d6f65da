/*
 * Concrete binding over a root LinearLayout and five id-registered views, exposed through the
 * AlterPhoneThreeBinding type. The constructor maps six slots, passes the five typed views to the
 * parent constructor, and tags the root with this instance. mDirtyFlags holds one dirty bit under
 * this object's lock, set by invalidateAll and cleared by executeBindings. No variables or
 * observed fields are involved.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dormera.composition.R;

public class ResetPasswordBindingImpl extends AlterPhoneThreeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5. Slot 0 is kept for the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.iv_password, 2);
        sViewsWithIds.put(R.id.tv_re_send, 3);
        sViewsWithIds.put(R.id.et_psw_old, 4);
        sViewsWithIds.put(R.id.btn_complete, 5);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Begins as -1L, which hasPendingBindings treats as pending.
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus title_layout, iv_password, tv_re_send, et_psw_old and
        // btn_complete.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two arguments are TextViews. bindings[2] is iv_password and bindings[3] is tv_re_send,
        // so swapping them would compile but hand the parent the wrong views. btn_complete at 5
        // gives the Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can put this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit and asks for a binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit, including the initial -1L, counts as pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x1L outright, since this is the only flag bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
