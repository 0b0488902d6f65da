/*
 * Binds an activity_register4 view tree to RegisterFourBinding. Eighteen ids are mapped to slots 1
 * through 18, the root LinearLayout occupies slot 0, and mapBindings gathers all nineteen views
 * into an array. The private constructor casts each slot and passes it in the superclass's
 * alphabetical parameter order. No variables are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only manage a dirty flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dormera.composition.R;

public class RegisterFourBindingImpl extends RegisterFourBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the view order in this map: the title first, then the outer layout,
        // then each group container followed by its buttons.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.ll_root, 2);
        sViewsWithIds.put(R.id.ll_primary, 3);
        sViewsWithIds.put(R.id.primaryLevelOne, 4);
        sViewsWithIds.put(R.id.primaryLevelTwo, 5);
        sViewsWithIds.put(R.id.primaryLevelThree, 6);
        sViewsWithIds.put(R.id.primaryLevelFour, 7);
        sViewsWithIds.put(R.id.primaryLevelFive, 8);
        // primaryLevelSix takes slot 9 and is passed as the fifteenth view argument,
        // primaryLevelSix.
        sViewsWithIds.put(R.id.primaryLevelSix, 9);
        sViewsWithIds.put(R.id.ll_middle, 10);
        sViewsWithIds.put(R.id.middleLevelOne, 11);
        sViewsWithIds.put(R.id.middleLevelTwo, 12);
        sViewsWithIds.put(R.id.middleLevelThree, 13);
        sViewsWithIds.put(R.id.ll_high, 14);
        sViewsWithIds.put(R.id.highLevelOne, 15);
        sViewsWithIds.put(R.id.highLevelTwo, 16);
        sViewsWithIds.put(R.id.highLevelThree, 17);
        // btn_next takes the last slot, 18, so the array needs 19 entries.
        sViewsWithIds.put(R.id.btn_next, 18);
    }
    // views
    private final LinearLayout rootLayout;

    public RegisterFourBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 = the highest slot, 18, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RegisterFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices here follow the superclass parameters, not the slots; for example, bindings[15],
        // [17] and [16] fill highLevelOne, highLevelThree and highLevelTwo. A slot change in the
        // map must be mirrored in the matching argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[15]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[17]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[11]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[13]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[12]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[8]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[7]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[4]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[9]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[6]
            , (com.dormera.composition.widget.CustomGradeButton) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees every field assigned.
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock, then requests a rebind without holding it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True after invalidateAll until executeBindings resets the flag.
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
     * Returns true for any id and ignores the value, since there is no variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * Always false, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; the views are never updated here.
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
