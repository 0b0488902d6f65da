/*
 * Concrete binding for activity_alter_psw2 with nine view slots: the root LinearLayout plus eight
 * id-registered views. The constructor maps the tree once, passes the typed views up to
 * AlterPsw2Binding, keeps the root, and tags it with this instance. A single dirty bit in
 * mDirtyFlags, guarded by this object's lock, tracks whether a pass is due; executeBindings just
 * clears it because nothing is bound to data.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dormera.composition.R;

public class AlterPsw2BindingImpl extends AlterPsw2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets the index of its entry in the bindings array. Slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.iv_password2, 2);
        sViewsWithIds.put(R.id.cb_password2, 3);
        sViewsWithIds.put(R.id.et_psw_new_01, 4);
        sViewsWithIds.put(R.id.iv_password3, 5);
        sViewsWithIds.put(R.id.cb_password3, 6);
        sViewsWithIds.put(R.id.et_psw_new_02, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Starts at -1L so that hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public AlterPsw2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AlterPsw2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. btn_confirm is at 8, so
        // bindings[8] comes first as the Button, and et_psw_new_01 at 4 and et_psw_new_02 at 7
        // become etPswNew01 and etPswNew02.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (com.dormera.composition.widget.NonEmojiEditText) bindings[4]
            , (com.dormera.composition.widget.NonEmojiEditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag writes this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. It only drops to false once executeBindings has stored
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the single bit 0x1L this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change, so no rebind is requested for field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all this pass does, since no expressions feed the views.
            mDirtyFlags = 0;
        }
    }
}
