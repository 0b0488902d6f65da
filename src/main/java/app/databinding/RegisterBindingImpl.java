/*
 * Binds an activity_register view tree to RegisterBinding. Two views have no id entry: slot 0
 * holds the root ScrollView and slot 1 holds a LinearLayout. Eleven mapped views fill slots 2
 * through 12, and mapBindings collects all of them into a thirteen-slot array. The private
 * constructor casts those slots into the superclass's parameter order and clears the tags of the
 * two unmapped views. No variables exist, so the rebind cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dormera.composition.R;

public class RegisterBindingImpl extends RegisterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are taken by the ScrollView root and the
        // LinearLayout, neither of which has an entry.
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.tv_nick, 3);
        sViewsWithIds.put(R.id.et_nick, 4);
        sViewsWithIds.put(R.id.rl_delete, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.tv_login_straight, 9);
        // cb_has_read maps to slot 10, which the constructor casts to CheckBox and passes as
        // cbHasRead.
        sViewsWithIds.put(R.id.cb_has_read, 10);
        sViewsWithIds.put(R.id.tv_yong_hu_xie_yi, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
    }
    // views
    private final ScrollView scrollView;
    private final LinearLayout linearLayout;

    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the highest mapped slot is 12, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so indices jump around; for example,
        // bindings[4] (et_nick) comes before bindings[8] (et_phone). Any change to a slot number
        // must also be made here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the ScrollView root.
        this.scrollView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        // The LinearLayout in slot 1 is unmapped, so its tag is cleared here as well.
        this.linearLayout.setTag(null);
        // Runs after both tags are cleared; it attaches this binding to the root.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind after every field is in place.
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock, then calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings zeroes the flag.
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
     * Returns true for any id and discards the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * Returns false because no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flag is all there is to do, since no expressions are bound.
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
