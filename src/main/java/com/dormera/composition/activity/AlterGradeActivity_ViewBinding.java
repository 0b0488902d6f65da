/*
 * Connects AlterGradeActivity's twelve grade-button fields to views in the source tree, and sends
 * clicks on those buttons and on the root layout to onClick through debouncing listeners. For each
 * button, one lookup both fills the field and receives a listener, and the matching View field is
 * kept for cleanup. unbind nulls the activity's fields, removes all thirteen listeners and clears
 * target; calling it again throws.
 */
package com.dormera.composition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.CustomGradeButton;

public class AlterGradeActivity_ViewBinding<T extends AlterGradeActivity>
        implements Unbinder {
    protected T target;
    /**
     * One reference for each view that has a listener, thirteen in all. These are read only by
     * unbind to detach the listeners.
     */
    private View rootLayoutView, highLevelOneView, highLevelTwoView, highLevelThreeView,
            middleLevelOneView, middleLevelTwoView, middleLevelThreeView, primaryLevelOneView, primaryLevelTwoView,
            primaryLevelThreeView,primaryLevelFourView, primaryLevelFiveView, primaryLevelSixView;

    public AlterGradeActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.highLevelOne, "field 'highLevelOne' and method 'onClick'");
        // castView throws if the view found is not a CustomGradeButton, so a layout change of type
        // fails here rather than later.
        target.highLevelOne = Utils.castView(view, R.id.highLevelOne, "field 'highLevelOne'", CustomGradeButton.class);
        highLevelOneView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so onClick does not finish the activity twice.
        highLevelOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // This is position 1 in the activity's buttonIds order, so its click returns gradeCodes[1]
        // and gradeNames[1].
        view = Utils.findRequiredView(source, R.id.highLevelTwo, "field 'highLevelTwo' and method 'onClick'");
        target.highLevelTwo = Utils.castView(view, R.id.highLevelTwo, "field 'highLevelTwo'", CustomGradeButton.class);
        highLevelTwoView = view;
        highLevelTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Position 2 in buttonIds; its click returns the third code and name.
        view = Utils.findRequiredView(source, R.id.highLevelThree, "field 'highLevelThree' and method 'onClick'");
        target.highLevelThree = Utils.castView(view, R.id.highLevelThree, "field 'highLevelThree'", CustomGradeButton.class);
        highLevelThreeView = view;
        highLevelThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Position 3 in buttonIds; it is the first of the three middle-level buttons.
        view = Utils.findRequiredView(source, R.id.middleLevelOne, "field 'middleLevelOne' and method 'onClick'");
        target.middleLevelOne = Utils.castView(view, R.id.middleLevelOne, "field 'middleLevelOne'", CustomGradeButton.class);
        middleLevelOneView = view;
        middleLevelOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Position 4 in buttonIds; a click selects gradeCodes[4].
        view = Utils.findRequiredView(source, R.id.middleLevelTwo, "field 'middleLevelTwo' and method 'onClick'");
        target.middleLevelTwo = Utils.castView(view, R.id.middleLevelTwo, "field 'middleLevelTwo'", CustomGradeButton.class);
        middleLevelTwoView = view;
        middleLevelTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Position 5 in buttonIds, the last middle-level entry.
        view = Utils.findRequiredView(source, R.id.middleLevelThree, "field 'middleLevelThree' and method 'onClick'");
        target.middleLevelThree = Utils.castView(view, R.id.middleLevelThree, "field 'middleLevelThree'", CustomGradeButton.class);
        middleLevelThreeView = view;
        middleLevelThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Position 6 in buttonIds, the first of the six primary-level buttons.
        view = Utils.findRequiredView(source, R.id.primaryLevelOne, "field 'primaryLevelOne' and method 'onClick'");
        target.primaryLevelOne = Utils.castView(view, R.id.primaryLevelOne, "field 'primaryLevelOne'", CustomGradeButton.class);
        primaryLevelOneView = view;
        primaryLevelOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Position 7 in buttonIds; a click selects gradeCodes[7].
        view = Utils.findRequiredView(source, R.id.primaryLevelTwo, "field 'primaryLevelTwo' and method 'onClick'");
        target.primaryLevelTwo = Utils.castView(view, R.id.primaryLevelTwo, "field 'primaryLevelTwo'", CustomGradeButton.class);
        primaryLevelTwoView = view;
        primaryLevelTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Position 8 in buttonIds.
        view = Utils.findRequiredView(source, R.id.primaryLevelThree, "field 'primaryLevelThree' and method 'onClick'");
        target.primaryLevelThree = Utils.castView(view, R.id.primaryLevelThree, "field 'primaryLevelThree'", CustomGradeButton.class);
        primaryLevelThreeView = view;
        primaryLevelThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Position 9 in buttonIds.
        view = Utils.findRequiredView(source, R.id.primaryLevelFour, "field 'primaryLevelFour' and method 'onClick'");
        target.primaryLevelFour = Utils.castView(view, R.id.primaryLevelFour, "field 'primaryLevelFour'", CustomGradeButton.class);
        primaryLevelFourView = view;
        primaryLevelFourView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Position 10 in buttonIds.
        view = Utils.findRequiredView(source, R.id.primaryLevelFive, "field 'primaryLevelFive' and method 'onClick'");
        target.primaryLevelFive = Utils.castView(view, R.id.primaryLevelFive, "field 'primaryLevelFive'", CustomGradeButton.class);
        primaryLevelFiveView = view;
        primaryLevelFiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Position 11, the last entry. The code and name arrays therefore need at least twelve
        // items.
        view = Utils.findRequiredView(source, R.id.primaryLevelSix, "field 'primaryLevelSix' and method 'onClick'");
        target.primaryLevelSix = Utils.castView(view, R.id.primaryLevelSix, "field 'primaryLevelSix'", CustomGradeButton.class);
        primaryLevelSixView = view;
        primaryLevelSixView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The root layout gets only a listener and no field. Its id is not in the activity's id
        // list, so onClick ignores clicks on it.
        view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClick'");
        rootLayoutView = view;
        rootLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the views, so the button array
        // built in initButtons becomes the only remaining holder.
        target.highLevelOne = null;
        target.highLevelTwo = null;
        target.highLevelThree = null;
        target.middleLevelOne = null;
        target.middleLevelTwo = null;
        target.middleLevelThree = null;
        target.primaryLevelOne = null;
        target.primaryLevelTwo = null;
        target.primaryLevelThree = null;
        target.primaryLevelFour = null;
        target.primaryLevelFive = null;
        target.primaryLevelSix = null;

        // Each listener is removed before its reference is dropped, so the views no longer reach
        // target through the anonymous listeners.
        highLevelOneView.setOnClickListener(null);
        highLevelOneView = null;
        highLevelTwoView.setOnClickListener(null);
        highLevelTwoView = null;
        highLevelThreeView.setOnClickListener(null);
        highLevelThreeView = null;
        middleLevelOneView.setOnClickListener(null);
        middleLevelOneView = null;
        middleLevelTwoView.setOnClickListener(null);
        middleLevelTwoView = null;
        middleLevelThreeView.setOnClickListener(null);
        middleLevelThreeView = null;
        primaryLevelOneView.setOnClickListener(null);
        primaryLevelOneView = null;
        primaryLevelTwoView.setOnClickListener(null);
        primaryLevelTwoView = null;
        primaryLevelThreeView.setOnClickListener(null);
        primaryLevelThreeView = null;
        primaryLevelFourView.setOnClickListener(null);
        primaryLevelFourView = null;
        primaryLevelFiveView.setOnClickListener(null);
        primaryLevelFiveView = null;
        primaryLevelSixView.setOnClickListener(null);
        primaryLevelSixView = null;
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;

        // Marks the binding as cleared, so the null check at the top turns a repeat call into an
        // exception.
        this.target = null;
    }
}
