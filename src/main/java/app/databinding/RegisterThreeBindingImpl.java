/*
 * Binds an activity_register3 view tree to RegisterThreeBinding. Slot 0 holds the root ScrollView
 * and slot 1 an unmapped LinearLayout, while five ids fill slots 2 through 6 of a seven-slot array
 * built by mapBindings. The private constructor passes the mapped views to the superclass and
 * clears the tags of the two unmapped ones. The layout has no variables, so rebinding only sets
 * and clears a dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dormera.composition.R;

public class RegisterThreeBindingImpl extends RegisterThreeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because the ScrollView root and the LinearLayout inside it take
        // slots 0 and 1.
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        // cb_psw is slot 4 and et_psw is slot 5; the constructor passes them as cbPsw and etPsw.
        sViewsWithIds.put(R.id.cb_psw, 4);
        sViewsWithIds.put(R.id.et_psw, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }
    // views
    private final ScrollView scrollView;
    private final LinearLayout linearLayout;

    public RegisterThreeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the mapped range 2 to 6 plus slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RegisterThreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, so bindings[6] (btn_next) comes first and
        // bindings[3] (tv_phone) comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the ScrollView root.
        this.scrollView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        // The LinearLayout in slot 1 has no id entry, and its tag is cleared too.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields and tags are set, and requests the first rebind.
        invalidateAll();
    }

    /**
     * Stores 0x1 under the lock, then calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between an invalidateAll call and the following executeBindings.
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
     * Returns true for any id; the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * Returns false because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flag is the entire rebind, since no expressions are bound.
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
