/*
 * Fills AlterGenderActivity's two radio-button fields and its radio group from a source view, and
 * sends clicks on both buttons to onClick. unbind clears the fields and listeners and throws if it
 * is called a second time.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class AlterGenderActivity_ViewBinding<T extends AlterGenderActivity> implements Unbinder {

    protected T target;
    private View manView;
    private View womanView;


    public AlterGenderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click listener. The description string
        // names both in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.ChangeSexManRb, "field 'rbMan' and method 'onClick'");
        // castView throws if the view found is not a RadioButton.
        target.rbMan = Utils.castView(view, R.id.ChangeSexManRb, "field 'rbMan'", RadioButton.class);
        // The view is kept so that unbind can remove its listener.
        manView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ChangeSexWomanRb, "field 'rbWomen' and method 'onClick'");
        target.rbWomen = Utils.castView(view, R.id.ChangeSexWomanRb, "field 'rbWomen'", RadioButton.class);
        womanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The group is bound without a listener; initSexSelection sets its checked state.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.ChangeSexRg, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbMan = null;
        target.rbWomen = null;
        target.radioGroup = null;

        // Removing the listeners drops the references to target that the anonymous listeners hold.
        manView.setOnClickListener(null);
        manView = null;
        womanView.setOnClickListener(null);
        womanView = null;

        // Clearing target makes the null check above reject any later call.
        this.target = null;
    }
}
