package com.dormera.composition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyleduo.switchbutton.SwitchButton;
import com.dormera.composition.R;

/**
 * Binding class for SimpleInfoActivity. The annotated fields must be package-visible, not private,
 * because this class assigns them directly.
 */
public class SimpleInfoActivity$$ViewBinder<T extends SimpleInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id; the description string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.sb_ios_we_chat, "field 'sb_ios_we_chat'");
    target.sb_ios_we_chat = finder.castView(view, R.id.sb_ios_we_chat, "field 'sb_ios_we_chat'");
    view = finder.findRequiredView(source, R.id.sb_ios_qq, "field 'sb_ios_qq'");
    target.sb_ios_qq = finder.castView(view, R.id.sb_ios_qq, "field 'sb_ios_qq'");
    view = finder.findRequiredView(source, R.id.tv_qq_nick, "field 'tv_qq_nick'");
    target.tv_qq_nick = finder.castView(view, R.id.tv_qq_nick, "field 'tv_qq_nick'");
    view = finder.findRequiredView(source, R.id.tv_we_chat_nick, "field 'tv_we_chat_nick'");
    target.tv_we_chat_nick = finder.castView(view, R.id.tv_we_chat_nick, "field 'tv_we_chat_nick'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // The debouncing listener drops a second click that arrives right after the first, which stops
    // double starts such as opening two password screens. All four rows send clicks to the single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alter_psw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. Click listeners remain on the views until those views are
   * discarded.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.sb_ios_we_chat = null;
    target.sb_ios_qq = null;
    target.tv_qq_nick = null;
    target.tv_we_chat_nick = null;
  }
}
