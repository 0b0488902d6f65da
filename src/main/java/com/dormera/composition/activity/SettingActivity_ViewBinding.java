/*
 * Connects SettingActivity's layout to its fields and its click handler. Four fields are assigned,
 * and nine clickable views all forward to the single onClick, which switches on the view id. Each
 * clickable view is also kept in a private field so that unbind can remove its listener later. The
 * constructor and unbind pair one-to-one: unbind nulls the target fields, then the listeners, then
 * target itself, and throws if called again.
 */
package com.dormera.composition.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
	protected T target;

	private View viewLogout;

	private View viewAboutUs;

	private View viewCheckNew;

	private View viewHelp;

	private View viewFeedBack;

	private View viewBack;

	private View viewPersonInfo;

	private View viewSecure;

	private View viewPrivate;

	/**
	 * Every lookup is required, so the layout must define all twelve ids used here, or
	 * ButterKnife.bind in the activity's onCreate fails.
	 */
	public SettingActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
		target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
		// btn_logout is both a field and a click target, so a single lookup serves both uses. The
		// description names both uses for the error message.
		view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onClick'");
		// castView checks that the found view is a Button before it is stored in the field.
		target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
		viewLogout = view;
		// Each listener captures target, so clicks reach the activity this binding was built for
		// until unbind removes them.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// title_layout stays a plain View because the activity only passes it to
		// setUpTranslucentStatus.
		target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
		view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
		viewAboutUs = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_check_new, "method 'onClick'");
		viewCheckNew = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_help, "method 'onClick'");
		viewHelp = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onClick'");
		viewFeedBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_person_info, "method 'onClick'");
		viewPersonInfo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_secure, "method 'onClick'");
		viewSecure = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_private, "method 'onClick'");
		viewPrivate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing these fields drops the activity's references to its views.
		target.mTitle = null;
		target.tv_app_version = null;
		target.btn_logout = null;
		target.title_layout = null;

		// Listener removal uses the binding's own references, because eight of the nine clickable
		// views have no field on the activity.
		viewLogout.setOnClickListener(null);
		viewLogout = null;
		viewAboutUs.setOnClickListener(null);
		viewAboutUs = null;
		viewCheckNew.setOnClickListener(null);
		viewCheckNew = null;
		viewHelp.setOnClickListener(null);
		viewHelp = null;
		viewFeedBack.setOnClickListener(null);
		viewFeedBack = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
		viewPersonInfo.setOnClickListener(null);
		viewPersonInfo = null;
		viewSecure.setOnClickListener(null);
		viewSecure = null;
		viewPrivate.setOnClickListener(null);
		viewPrivate = null;

		// Cleared last, so the null check above rejects any further unbind.
		this.target = null;
	}
}
