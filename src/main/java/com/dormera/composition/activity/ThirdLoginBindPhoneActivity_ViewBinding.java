/*
 * Connects a ThirdLoginBindPhoneActivity to its layout. The constructor looks up the avatar and
 * code-request views by id and stores them in the activity's fields. It also routes clicks on the
 * code, register and bind views to the activity's single onClick method. unbind reverses this
 * once, clearing those fields and listeners so the views no longer reach the activity.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;

public class ThirdLoginBindPhoneActivity_ViewBinding<T extends ThirdLoginBindPhoneActivity> implements Unbinder {
    protected T target;

    /**
     * The code, register and bind views are held here only so unbind can remove the listeners set
     * on them.
     */
    private View viewTvGetCode;

    private View viewBtnGoRegister;

    private View viewBtnBind;

    public ThirdLoginBindPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.sdv_user_icon = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'sdv_user_icon'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
        target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
        viewTvGetCode = view;
        // Each listener captures the final target, so all three views share one onClick, which
        // must tell them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_register, "method 'onClick'");
        viewBtnGoRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
        viewBtnBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sdv_user_icon = null;
        target.tv_get_code = null;

        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewBtnGoRegister.setOnClickListener(null);
        viewBtnGoRegister = null;
        viewBtnBind.setOnClickListener(null);
        viewBtnBind = null;

        this.target = null;
    }
}
