/*
 * Concrete binding for activity_user_base_info that finds the avatar, the title bar, the info rows
 * and their text views once, and has no expressions to update. Sixteen view ids map to slots 1 to
 * 16, and slot 0 is the root LinearLayout. The private constructor casts each slot into the
 * parent's parameter order, where the parent keeps the avatar, title and text views. It then
 * clears the root's tag, ties the binding to the root and requests a first rebind. The dirty flag
 * is the only state and is read and written under the instance lock.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dormera.composition.R;

public class UserBaseInfoBindingImpl extends UserBaseInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Each id's number is its bindings-array index; for example, title_layout is 1 and tv_area is
     * 16.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_layout, 1);
        viewsWithIds.put(R.id.rl_head, 2);
        viewsWithIds.put(R.id.iv_head_right, 3);
        viewsWithIds.put(R.id.imgView_user_icon, 4);
        viewsWithIds.put(R.id.rl_nick_name, 5);
        viewsWithIds.put(R.id.tv_nick, 6);
        viewsWithIds.put(R.id.rl_name, 7);
        viewsWithIds.put(R.id.tv_user_name, 8);
        viewsWithIds.put(R.id.rl_gender, 9);
        viewsWithIds.put(R.id.tv_gender, 10);
        viewsWithIds.put(R.id.rl_school, 11);
        viewsWithIds.put(R.id.tv_school, 12);
        viewsWithIds.put(R.id.rl_grade, 13);
        viewsWithIds.put(R.id.tv_grade, 14);
        viewsWithIds.put(R.id.rl_area, 15);
        viewsWithIds.put(R.id.tv_area, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public UserBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root in slot 0 plus the sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private UserBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are ordered to fit the parent's parameters; the avatar is slot 4 but comes first,
        // and tv_user_name in slot 8 arrives last as nameView.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // The root LinearLayout in slot 0 is held here because the parent does not take it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Lets a later bind(View) on this root return this binding instead of creating another.
        setRootTag(root);
        // Replaces the all-ones starting flags with 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no variables or expressions are tracked.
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
        // No variables are held; any id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, nothing here ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole rebind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
