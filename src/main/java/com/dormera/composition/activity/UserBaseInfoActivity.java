/*
 * Shows and edits the signed-in user's profile. onCreate loads the parallel grade code and name
 * arrays and the stored user, then showUserInfo fills the bound views from PrefsHelper. Each row
 * click starts an editor activity, the photo picker or the city dialog. onActivityResult and
 * onSelectCity pass the chosen value to UserInfoPresenter2, whose updateSuccess callback redraws
 * the screen through showUserInfo. Avatar changes go from picker to crop to JPEG compression on an
 * IO thread, then upload through the presenter, and the initializing flag stays set only around
 * the first showUserInfo call.
 */
package com.dormera.composition.activity;

import android.Manifest.permission;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.widget.cropper.CropImage;
import com.dormera.composition.widget.cropper.CropImageView;

import app.databinding.UserBaseInfoBinding;
import app.presenter.UserInfoPresenter2;
import app.support.Logger;
import app.support.PermissionUtils;
import app.support.PrefsHelper;
import app.view.UpdateStatusView;

import me.iwf.photopicker.PhotoPicker;

import citypicker.CityPicker;
import citypicker.ProgressView;

import id.zelory.compressor.Compressor;

import rx.functions.Action1;

import java.io.File;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserBaseInfoActivity extends BaseActivity implements UpdateStatusView, ProgressView {
	@BindView(R.id.tv_title) TextView mTitle;
	@BindView(R.id.title_layout) View title_layout;

	String[] gradeCodes;
	String[] gradeNames;
	private PingDianUser user = new PingDianUser();
	UserBaseInfoBinding binding;
	UserInfoPresenter2 presenter;
	private CityPicker cityPicker;
	// true during the first display in onCreate, so the reward toast is not shown on opening
	private boolean initializing = false;

	/**
	 * Opens the cropper on the picked image with guidelines and multi-touch on; onActivityResult
	 * reads crop results in its 203 branch via CropImage.getActivityResult.
	 */
	private void startCrop(Uri imageUri) {
		CropImage.activity(imageUri)
				.setGuidelines(CropImageView.Guidelines.ON)
				.setBorderLineColor(0xff43b7ff)
				.setBorderCornerColor(0xff43b7ff)
				.setMultiTouchEnabled(true)
				.start(this);
	}

	/**
	 * Recreates the city picker and refills every row from the user stored in prefs, showing a
	 * placeholder string for empty fields; it does nothing further if no user is stored.
	 */
	private void showUserInfo() {
		cityPicker = new CityPicker(this, this);
		mTitle.setText(R.string.baseData);
		PingDianUser userInfo = PrefsHelper.getUserInfo(AppApplication.getInstance());
		if (userInfo != null) {
			binding.nameView.setText(TextUtils.isEmpty(userInfo.name) ? "未填写" : userInfo.name);
			binding.genderView.setText(TextUtils.isEmpty(userInfo.sex) == true ? "未填写" : userInfo.sex);
			binding.schoolView.setText(TextUtils.isEmpty(userInfo.school) == true ? "未填写" : userInfo.school);
			binding.areaView.setText(TextUtils.isEmpty(userInfo.city) == true ? "未填写" : userInfo.city);
			binding.gradeView.setText(TextUtils.isEmpty(userInfo.grade) == true ? "未填写" : userInfo.grade);
			binding.nickView.setText(TextUtils.isEmpty(userInfo.nickname) == true ? "未填写" : userInfo.nickname);
			// The stored grade is a code and is shown by the name at the same index in the
			// parallel arrays, e.g. a match at gradeCodes[2] shows gradeNames[2]; with no match
			// the raw code set above stays visible.
			if (!TextUtils.isEmpty(userInfo.grade)) {
				for (int i = 0; i < gradeCodes.length; i++) {
					if (gradeCodes[i].equals(userInfo.grade)) {
						binding.gradeView.setText(gradeNames[i]);
					}
				}
			}
			if (!TextUtils.isEmpty(userInfo.head)) {
				Uri uri = Uri.parse(userInfo.head);
				binding.avatarImage.setImageURI(uri);
			}

			// Fires only when all seven fields are filled, the completeInfo flag of the user
			// loaded in onCreate is not "1", and this is not the first display from onCreate.
			if(!TextUtils.isEmpty(userInfo.name) && !TextUtils.isEmpty(userInfo.sex)
					&& !TextUtils.isEmpty(userInfo.school) && !TextUtils.isEmpty(userInfo.city)
					&& !TextUtils.isEmpty(userInfo.nickname) && !TextUtils.isEmpty(userInfo.grade)
					&& !TextUtils.isEmpty(userInfo.head) && !"1".equals(user.completeInfo) && !initializing) {
				showRightImageToast("35元红包已到账，请查收");
				// When the screen was opened with the isFillInfo extra set, the caller gets
				// RESULT_OK and this screen closes once the profile is complete.
				if (getIntent() != null && getIntent().getBooleanExtra("isFillInfo", false)) {
					setResult(RESULT_OK);
					finish();
				}
			}
		}
	}

	/**
	 * Single-photo picker with camera and GIFs and no preview; its result returns under request
	 * code 233.
	 */
	private void openImagePicker() {
		PhotoPicker.builder()
				.setPhotoCount(1)
				.setShowCamera(true)
				.setShowGif(true)
				.setPreviewEnabled(false)
				.start(this, 233);
	}

	/**
	 * Clears the flag set in onCreate so later redraws may show the completion toast.
	 */
	protected void finishInitializing() {
		initializing = false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch handles only successful results; the 203 crop branch below is checked for any
		// result code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 233: {
				// Only the first selected path is used, since the picker is limited to one photo.
				ArrayList<String> strings = data.getStringArrayListExtra("SELECTED_PHOTOS");
				String resultPath = strings.get(0);
				startCrop(Uri.fromFile(new File(resultPath)));
			}
			break;
			case 90: {
				if (data != null) {
					// Editors started with code 90 return a key/value pair, which is sent to the
					// presenter unchanged.
					String key = data.getStringExtra("key");
					String value = data.getStringExtra("value");
					presenter.updateUserInfo(key, value);
				}
			}
			break;
			case 91: {
				String gradeCode = data.getExtras().getString("gradeCode");
				PingDianUser userInfo = AppApplication.getInstance().getUserInfo();
				// An update is sent only for a non-empty grade code that differs from the stored
				// one.
				if (userInfo != null && !TextUtils.isEmpty(gradeCode) && gradeCode.equals(userInfo.grade)) {
					// grade unchanged, nothing to update
				} else {
					if (!TextUtils.isEmpty(gradeCode)) {
						presenter.updateUserInfo("grade", gradeCode);
					}
				}
			}
			break;
			}
		}
		if (requestCode == 203) {
			// The crop result is extracted before the result code is checked, because both
			// branches use it.
			CropImageView.CropResult result = CropImage.getActivityResult(data);
			if (resultCode == RESULT_OK) {
				Uri resultUri = result.getUri();
				// Compresses the cropped image to JPEG at quality 80 on the IO scheduler, then
				// uploads the file path from the main thread; a failure is only logged.
				new Compressor.Builder(AppApplication.getInstance())
						.setCompressFormat(Bitmap.CompressFormat.JPEG)
						.setQuality(80)
						.build()
						.compressToFileAsObservable(new File(resultUri.getPath()))
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Action1<File>() {
							@Override
							public void call(File file) {
								presenter.okHttpUpload(file.getAbsolutePath());
							}
						}, new Action1<Throwable>() {
							@Override
							public void call(Throwable throwable) {
								Logger.e(tag, throwable.getMessage());
							}
						});
			} else if (resultCode == 204) {
				result.getError();
			}
		}
	}

	@OnClick({ R.id.rl_area, R.id.rl_back, R.id.rl_gender, R.id.rl_head,
			R.id.rl_name, R.id.rl_nick_name, R.id.rl_school, R.id.rl_grade})
	public void onClick(View view) {
		// The name, gender, school and nickname editors share request code 90; grade uses 91 so
		// its own result branch can skip unchanged values.
		switch (view.getId()) {
		case R.id.rl_area:
			cityPicker.showDialog();
			break;
		case R.id.rl_back:
			finish();
			break;
		case R.id.rl_head:
			// The picker opens only when activityPermission reports that the storage and camera
			// permissions are granted.
			if (PermissionUtils.activityPermission(this,
					new String[] { permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA },
					requestCode)) {
				openImagePicker();
			}
			break;
		case R.id.rl_name: {
			Intent intent = new Intent(this, AlterNameActivity.class);
			startActivityForResult(intent, 90);
		}
		break;
		case R.id.rl_gender: {
			Intent intent = new Intent(this, AlterGenderActivity.class);
			startActivityForResult(intent, 90);
		}
		break;
		case R.id.rl_school: {
			Intent intent = new Intent(this, AlterSchoolActivity.class);
			startActivityForResult(intent, 90);
		}
		break;
		case R.id.rl_grade: {
			Intent intent = new Intent(this, AlterGradeActivity.class);
			PingDianUser userInfo = AppApplication.getInstance().getUserInfo();
			if (userInfo != null && !TextUtils.isEmpty(userInfo.grade)) {
				// Passes the current grade code so the editor can start from it.
				intent.putExtra("gradeCode", userInfo.grade);
			}
			startActivityForResult(intent, 91);
		}
		break;
		case R.id.rl_nick_name: {
			Intent intent = new Intent(this, AlterNickActivity.class);
			startActivityForResult(intent, 90);
		}
		break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_user_base_info);
		ButterKnife.bind(this);
		setUpTranslucentStatus(title_layout);
		gradeCodes = getResources().getStringArray(R.array.gradeCode);
		gradeNames = getResources().getStringArray(R.array.gradeName);

		presenter = new UserInfoPresenter2(this);
		// Replaces the default user with the stored one, which showUserInfo reads for its
		// completeInfo check.
		user = PrefsHelper.getUserInfo(AppApplication.getInstance());
		// Order matters: the flag must be set before showUserInfo and cleared after it, so the
		// opening display never shows the toast or finishes.
		initializing = true;
		showUserInfo();
		finishInitializing();
	}

	@Override
	public void onSelectCity(String city) {
		// Called by the city picker with the chosen city.
		presenter.updateUserInfo("city", city);
	}

	@Override
	public void updateFail() {
		Logger.w(tag, "updateFail(),修改失败，请重试");
		showToast("修改失败，请重试");
	}

	@Override
	public void updateSuccess() {
		// Redraws from prefs after a successful presenter update, which is where the completion
		// toast can appear.
		showUserInfo();
	}

	@Override
	public void updateFail(String message) {
		Logger.w(tag, "updateFail(error), " + message);
		showToast(message);
	}
}
