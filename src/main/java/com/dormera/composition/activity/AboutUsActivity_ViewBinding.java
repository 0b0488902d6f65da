/*
 * Fills AboutUsActivity's view fields from a source view and routes clicks on the back control to
 * onClick. unbind undoes this wiring. The constructor must run before the activity uses its
 * fields, and unbind may run only once.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity>
        implements Unbinder {
    protected T target;
    private View backView;

    public AboutUsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");

        // The back view is kept in a field so that unbind can detach its listener later.
        backView = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After a first unbind, target is null, so a repeat call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.tvVersion = null;
        target.title_layout = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
