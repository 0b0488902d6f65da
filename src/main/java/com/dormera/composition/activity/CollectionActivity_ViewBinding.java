/*
 * Binds CollectionActivity's layout views to its fields and sends taps on four views to
 * target.onClick, then undoes all of it in unbind. The constructor looks up each view in source by
 * id through Butter Knife's required lookups, which fail when an id is absent. The four clickable
 * views are also kept in private fields so unbind can remove their listeners. Call unbind at most
 * once, because a second call throws.
 */
package com.dormera.composition.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormera.composition.R;
import com.dormera.composition.widget.CommonTabLayout;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
	protected T target;

	/**
	 * Each of these four fields holds a clickable view, so unbind can detach its listener without
	 * going through target.
	 */
	private View rlRightTextView;

	private View rlBackView;

	private View rlSelectAllView;

	private View btnDeleteView;

	public CollectionActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
		View view;
		// rl_right_text is both a target field and a click source, so it is looked up once as a
		// plain View, then cast, and the same instance is kept here.
		view = Utils.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onClick'");
		target.rl_right_text = Utils.castView(view, R.id.rl_right_text, "field 'rl_right_text'", RelativeLayout.class);
		rlRightTextView = view;
		// DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap reaches
		// onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.btn_select_all = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btn_select_all'", TextView.class);
		target.collectListCommonTab = Utils.findRequiredViewAsType(source, R.id.collectListCommonTab, "field 'collectListCommonTab'", CommonTabLayout.class);
		target.collectListViewPager = Utils.findRequiredViewAsType(source, R.id.collectListViewPager, "field 'collectListViewPager'", ViewPager.class);
		target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
		target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
		// cate_title is bound as a plain View with no cast, so any view type with that id is
		// accepted.
		target.cate_title = Utils.findRequiredView(source, R.id.cate_title, "field 'cate_title'");
		// rl_back, rl_select_all and btn_delete only get click handlers and no target field. All
		// four handlers share target.onClick, which has only v to tell them apart.
		view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
		rlBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_select_all, "method 'onClick'");
		rlSelectAllView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
		btnDeleteView = view;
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
		// target is nulled at the end, so a second call fails here rather than on the already-null
		// view fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tv_title = null;
		target.tv_right_text = null;
		target.rl_right_text = null;
		target.btn_select_all = null;
		target.collectListCommonTab = null;
		target.collectListViewPager = null;
		target.ll_bottom = null;
		target.iv_select = null;
		target.cate_title = null;

		// Detaching the listeners drops the anonymous handlers' references to target, so they no
		// longer keep the activity reachable.
		rlRightTextView.setOnClickListener(null);
		rlRightTextView = null;
		rlBackView.setOnClickListener(null);
		rlBackView = null;
		rlSelectAllView.setOnClickListener(null);
		rlSelectAllView = null;
		btnDeleteView.setOnClickListener(null);
		btnDeleteView = null;

		this.target = null;
	}
}
