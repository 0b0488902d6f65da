/*
 * Concrete binding for activity_login_common that finds all of its views once and updates nothing
 * after that. Sixteen view ids are mapped to slots 2 to 17. Slot 0 is the root RelativeLayout and
 * slot 1 is the third-party login row, which has no id entry. The constructor casts each slot into
 * the parent's parameter order and keeps the root itself. It clears the tags on the two views that
 * are not id-mapped and requests a first rebind. The dirty flag is the only state and is guarded
 * by the instance lock.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dormera.composition.R;

public class LoginCommonBindingImpl extends LoginCommonBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Ids start at 2 because slot 0 is the root and slot 1 is the third-party login row, which
     * mapBindings finds without an id.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_layout, 2);
        viewsWithIds.put(R.id.tv_phone, 3);
        viewsWithIds.put(R.id.et_phone, 4);
        viewsWithIds.put(R.id.rl_delete, 5);
        viewsWithIds.put(R.id.iv_delete, 6);
        viewsWithIds.put(R.id.tv_password, 7);
        viewsWithIds.put(R.id.cb_password, 8);
        viewsWithIds.put(R.id.et_psw, 9);
        viewsWithIds.put(R.id.tv_forget_psw, 10);
        viewsWithIds.put(R.id.tv_register_now, 11);
        viewsWithIds.put(R.id.btn_login, 12);
        viewsWithIds.put(R.id.btn_login_quick, 13);
        viewsWithIds.put(R.id.tv_third_tips, 14);
        viewsWithIds.put(R.id.ll_icons, 15);
        viewsWithIds.put(R.id.iv_wechat_login, 16);
        viewsWithIds.put(R.id.iv_qq_login, 17);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public LoginCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root, the login row and the sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private LoginCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen to fit the parent's parameters; for example, btn_login is slot 12 but
        // comes first, and slot 1 arrives as llThirdLogin.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // llThirdLogin is already set by the parent constructor, so its tag can be cleared here
        // before the root is read.
        this.llThirdLogin.setTag(null);
        // The root RelativeLayout in slot 0 is held here because the parent does not store it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind(View) on this root return this binding.
        setRootTag(root);
        // Replaces the all-ones starting flags with 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since no variables or expressions are tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing for any id and still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
