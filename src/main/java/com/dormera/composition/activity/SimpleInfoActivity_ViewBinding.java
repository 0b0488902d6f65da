/*
 * Binds SimpleInfoActivity's views. Five required views (the title, two SwitchButtons and two
 * nickname labels) become activity fields. Four rows (rl_back, rl_user_info, rl_alter_psw and
 * rl_phone) each call the activity's single onClick with the tapped view, and onClick tells them
 * apart by id. The row views are kept so unbind can clear the fields, then detach the listeners; a
 * second unbind throws.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dormera.composition.R;

public class SimpleInfoActivity_ViewBinding<T extends SimpleInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The row views are held here only so unbind can remove the listeners set in the constructor.
   */
  private View viewBack;

  private View viewUserInfo;

  private View viewAlterPsw;

  private View viewPhone;

  public SimpleInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails fast if an id is absent from the layout or belongs to another
    // view type, and it names the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.sb_ios_we_chat = Utils.findRequiredViewAsType(source, R.id.sb_ios_we_chat, "field 'sb_ios_we_chat'", SwitchButton.class);
    target.sb_ios_qq = Utils.findRequiredViewAsType(source, R.id.sb_ios_qq, "field 'sb_ios_qq'", SwitchButton.class);
    target.tv_qq_nick = Utils.findRequiredViewAsType(source, R.id.tv_qq_nick, "field 'tv_qq_nick'", TextView.class);
    target.tv_we_chat_nick = Utils.findRequiredViewAsType(source, R.id.tv_we_chat_nick, "field 'tv_we_chat_nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alter_psw, "method 'onClick'");
    viewAlterPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target and the row views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.sb_ios_we_chat = null;
    target.sb_ios_qq = null;
    target.tv_qq_nick = null;
    target.tv_we_chat_nick = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewAlterPsw.setOnClickListener(null);
    viewAlterPsw = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;

    this.target = null;
  }
}
