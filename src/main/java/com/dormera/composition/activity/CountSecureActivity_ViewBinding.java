/*
 * Binds the views and click handlers of CountSecureActivity. The constructor looks up each view in
 * the layout, stores it in the activity's fields, and routes clicks on seven views to the
 * activity's single onClick, which switches on the view id. Views with click handlers are also
 * kept here so unbind can detach their listeners. unbind then nulls every bound field and may be
 * called only once.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dormera.composition.R;

public class CountSecureActivity_ViewBinding<T extends CountSecureActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null and uses that to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; four of these views (rl_back, rl_alter_psw,
   * rl_phone, rv_unregist) have no field in the activity.
   */
  private View viewIvUnregist;

  private View viewTvValidateTime;

  private View viewBtnUnregist;

  private View viewRlBack;

  private View viewRlAlterPsw;

  private View viewRlPhone;

  private View viewRvUnregist;

  public CountSecureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the description string names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.sb_ios_we_chat = Utils.findRequiredViewAsType(source, R.id.sb_ios_we_chat, "field 'sb_ios_we_chat'", SwitchButton.class);
    target.sb_ios_qq = Utils.findRequiredViewAsType(source, R.id.sb_ios_qq, "field 'sb_ios_qq'", SwitchButton.class);
    target.tv_qq_nick = Utils.findRequiredViewAsType(source, R.id.tv_qq_nick, "field 'tv_qq_nick'", TextView.class);
    target.tv_we_chat_nick = Utils.findRequiredViewAsType(source, R.id.tv_we_chat_nick, "field 'tv_we_chat_nick'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_psw = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'tv_psw'", TextView.class);
    target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    // One lookup serves both the field and the click handler; castView checks the type of the view
    // already found.
    view = Utils.findRequiredView(source, R.id.iv_unregist, "field 'iv_unregist' and method 'onClick'");
    target.iv_unregist = Utils.castView(view, R.id.iv_unregist, "field 'iv_unregist'", ImageView.class);
    viewIvUnregist = view;
    // DebouncingOnClickListener drops a click that comes right after another has been handled, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_validate_time, "field 'tv_validate_time' and method 'onClick'");
    target.tv_validate_time = Utils.castView(view, R.id.tv_validate_time, "field 'tv_validate_time'", TextView.class);
    viewTvValidateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unregist, "field 'btn_unregist' and method 'onClick'");
    target.btn_unregist = Utils.castView(view, R.id.btn_unregist, "field 'btn_unregist'", Button.class);
    viewBtnUnregist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_container_unregister = Utils.findRequiredViewAsType(source, R.id.ll_container_unregister, "field 'll_container_unregister'", LinearLayout.class);
    // Only the listener is set for this view; it reaches the same onClick entry point as the views
    // that also have fields.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alter_psw, "method 'onClick'");
    viewRlAlterPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_unregist, "method 'onClick'");
    viewRvUnregist = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.sb_ios_we_chat = null;
    target.sb_ios_qq = null;
    target.tv_qq_nick = null;
    target.tv_we_chat_nick = null;
    target.tv_phone = null;
    target.tv_psw = null;
    target.title_layout = null;
    target.iv_unregist = null;
    target.et_code = null;
    target.tv_validate_time = null;
    target.btn_unregist = null;
    target.ll_container_unregister = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    viewIvUnregist.setOnClickListener(null);
    viewIvUnregist = null;
    viewTvValidateTime.setOnClickListener(null);
    viewTvValidateTime = null;
    viewBtnUnregist.setOnClickListener(null);
    viewBtnUnregist = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlAlterPsw.setOnClickListener(null);
    viewRlAlterPsw = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRvUnregist.setOnClickListener(null);
    viewRvUnregist = null;

    this.target = null;
  }
}
