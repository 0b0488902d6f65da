/*
 * Concrete binding for activity_alter_grade that finds its layout rows and level buttons once, at
 * construction, and updates nothing after that. A static table gives fifteen view ids slots 1 to
 * 15, and slot 0 is the root. The private constructor casts each slot to its type and passes them
 * in the parent's parameter order. It then clears the root's tag, ties the binding to the root and
 * requests a first rebind. The dirty flag is the only state and is read and written under the
 * instance lock.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dormera.composition.R;

public class AlterGradeBindingImpl extends AlterGradeBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Each id's number is its index in the bindings array; for example ll_high is 1 and
     * primaryLevelSix is 15.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_high, 1);
        viewsWithIds.put(R.id.highLevelOne, 2);
        viewsWithIds.put(R.id.highLevelTwo, 3);
        viewsWithIds.put(R.id.highLevelThree, 4);
        viewsWithIds.put(R.id.ll_middle, 5);
        viewsWithIds.put(R.id.middleLevelOne, 6);
        viewsWithIds.put(R.id.middleLevelTwo, 7);
        viewsWithIds.put(R.id.middleLevelThree, 8);
        viewsWithIds.put(R.id.ll_primary, 9);
        viewsWithIds.put(R.id.primaryLevelOne, 10);
        viewsWithIds.put(R.id.primaryLevelTwo, 11);
        viewsWithIds.put(R.id.primaryLevelThree, 12);
        viewsWithIds.put(R.id.primaryLevelFour, 13);
        viewsWithIds.put(R.id.primaryLevelFive, 14);
        viewsWithIds.put(R.id.primaryLevelSix, 15);
    }

    public AlterGradeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: index 0 for the root plus the fifteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private AlterGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the parent's parameter order, not taken in sequence; for
        // example, highLevelThree comes from slot 4 and is passed second.
        super(bindingComponent, root, 0
            , (com.dormera.composition.widget.CustomGradeButton) bindings[2]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[4]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[6]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[8]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[7]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[14]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[13]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[10]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[15]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[12]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[11]
            );
        // rootLayout is slot 0, the root view; clearing its tag undoes the marker mapBindings used
        // to find it.
        this.rootLayout.setTag(null);
        // Lets a later bind(View) on this root return this binding.
        setRootTag(root);
        // Replaces the all-ones starting flags with 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables or expressions are tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are stored for any id, but the call still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole rebind for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
