/*
 * Finds the title, four settings rows and the logout button once, at construction, and hands them
 * to SettingBinding in its parameter order. Null is passed where the layout has no view. Like the
 * other bindings here, it binds no variables and only tracks a dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dormera.composition.R;

/**
 * Binds activity_setting to SettingBinding. The layout has no password, phone or cache rows, so
 * rlAlterPassword, rlBindPhone, rlClear and tvClear stay null.
 */
public class SettingsBindingImpl extends SettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow this list; slot 0 is the root.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.rl_feed_back, 2);
        sViewsWithIds.put(R.id.rl_check_new, 3);
        sViewsWithIds.put(R.id.rl_about_us, 4);
        sViewsWithIds.put(R.id.rl_private, 5);
        sViewsWithIds.put(R.id.btn_logout, 6);
    }
    // views
    private final LinearLayout mboundView0;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SettingBinding's parameters, not slot order. Slot 6 (btn_logout) comes
        // first, then slot 4 (rl_about_us), and slot 1 (title_layout) sits near the end.
        // Reordering the slots here must keep each cast on the right view type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , null
            , null
            , (android.widget.RelativeLayout) bindings[3]
            , null
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[1]
            , null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can tag the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                // True from construction, when invalidateAll leaves 1, until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
