/*
 * Settings screen: it shows the installed version, opens the help, feedback, account and agreement
 * pages, logs the user out and checks for a newer build. VersionPresenter is created in onCreate
 * and reports back through the ApkUpdateView callbacks. onCheckVersionResult compares the server's
 * version name with the local one. The presenter has to exist before any click reaches onClick,
 * and onCreate makes sure of that by creating it before initViews.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.ApkUpdateBean;
import com.dormera.composition.bean.H5Bean;
import com.dormera.composition.util.ApkFileUtils;

import app.network.ApiUrls;
import app.presenter.VersionPresenter;

import app.view.ApkUpdateView;

import app.support.NetworkUtils;

import app.config.AppConstants;

public class SettingActivity extends BaseActivity implements ApkUpdateView, View.OnLongClickListener {

	@BindView(R.id.tv_title) TextView mTitle;
	@BindView(R.id.btn_logout) Button btn_logout;
	@BindView(R.id.tv_app_version) TextView tv_app_version;
	VersionPresenter presenter;
	@BindView(R.id.title_layout) View title_layout;

	/**
	 * Reads the local version name with getPhoneInfo selector 4. Any exception falls back to
	 * "1.0", so the update check always has a value to compare.
	 */
	private String getVersionName() {
		String name;
		try {
			name = ApkFileUtils.getPhoneInfo(this, 4);
		} catch (Exception e) {
			e.printStackTrace();
			name = "1.0";
		}
		return name;
	}

	private void initViews() {
		mTitle.setText(R.string.setting);
		String appversion_code;
		// Keep this in step with getVersionName, so the label and the update check show the same
		// version.
		try {
			appversion_code = ApkFileUtils.getPhoneInfo(this, 4);
		} catch (Exception e) {
			e.printStackTrace();
			appversion_code = "1.0";
		}
		tv_app_version.setText(appversion_code);

		// INVISIBLE rather than GONE keeps the button's space in the layout. When the user is
		// logged in, the button keeps its layout default.
		if (!isUserLogin()) {
			btn_logout.setVisibility(View.INVISIBLE);
		}
		// The long-click handler consumes the event, so a long press on logout does not also
		// trigger the click.
		btn_logout.setOnLongClickListener(this);
	}

	/**
	 * Person info and account security go through ensureLoggedIn first. The other entries open
	 * whatever the login state.
	 */
	@OnClick({R.id.rl_back, R.id.rl_person_info, R.id.rl_help, R.id.rl_feed_back, R.id.btn_logout, R.id.rl_check_new,
		R.id.rl_about_us, R.id.rl_secure, R.id.rl_private}) public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back:
				finish();
				break;
			case R.id.rl_person_info:
				if (ensureLoggedIn()) {
					startActivity(new Intent(this, UserBaseInfoActivity.class));
				}
				break;
			case R.id.rl_help:
				Intent intent = new Intent(this, H5Activity.class);
				H5Bean bean = new H5Bean();
				bean.title = "使用帮助";
				bean.url = ApiUrls.BASE_URL + "/files/app/app_help.html";
				intent.putExtra("bean", bean);
				startActivity(intent);
				break;
			case R.id.rl_feed_back:
				startActivity(new Intent(this, FeedBackActivity.class));
				break;
			case R.id.btn_logout:
				// Logout needs a network. When offline, the method shows a toast and returns
				// before any state changes.
				if (!NetworkUtils.isNetWorkAvailable(AppApplication.getInstance())) {
					showToast("请检查网络");
					return;
				}
				// The server-side logout is issued through the presenter. Local session state and
				// loggedIn are then cleared at once, and the screen closes.
				presenter.userLogOut();
				AppApplication.getInstance().userLogOut();
				AppApplication.getInstance().loggedIn = false;
				this.finish();
				break;
			case R.id.rl_check_new:
				// The answer arrives later in onCheckVersionResult.
				String vName = getVersionName();
				presenter.checkVersion(vName);
				break;
			case R.id.rl_about_us:
				startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
				break;
			case R.id.rl_secure:
				if (ensureLoggedIn()) {
					startActivity(new Intent(this, CountSecureActivity.class));
				}
				break;
			case R.id.rl_private:
				Intent intent2 = new Intent(this, H5Activity.class);
				H5Bean bean2 = new H5Bean();
				bean2.title = getString(R.string.agreement_title);
				bean2.url = AppConstants.AGREEMENT_URL;
				intent2.putExtra("bean", bean2);
				startActivity(intent2);
				break;
			default:
				break;
		}
	}

	@Override public void onVerifyAppFull(String result) {

	}

	@Override public void showMessage(String message) {
		showToast(message);
	}

	@Override public void onCheckVersionResult(ApkUpdateBean result) {
		// The server's name is the first argument. Only a positive comparison opens the update
		// screen; zero or a negative value shows the up-to-date toast.
		int compareResult = ApkFileUtils.compareVersion(result.versionName, getVersionName());
		if (compareResult > 0) {
			helper.navigateToUpdateActivity(this, result);
		} else {
			showToast("已经是最新版本了");
		}
	}

	/**
	 * Returns true for every long press; the logout case takes no action.
	 */
	@Override public boolean onLongClick(View v) {
		switch (v.getId()) {
			case R.id.btn_logout:
				break;
		}

		return true;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		setUpTranslucentStatus(title_layout);
		// Created before initViews, so presenter is non-null by the time any click can reach
		// onClick.
		presenter = new VersionPresenter(this);
		initViews();
	}
}
