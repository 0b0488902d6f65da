/*
 * Form where a student rates a service with a satisfaction level, two star scores and a written
 * comment, then submits it through AppraisePresenter. Listeners set in initViews keep the three
 * values in fields as the controls change. checkInput validates those values when commit is
 * pressed. The presenter answers through appraiseSuccess or showErrorView, and both dismiss the
 * loading dialog shown before submission. The cid and tid to submit come from the launching
 * intent.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.widget.ratingbar.BaseRatingBar;
import com.dormera.composition.widget.ratingbar.ScaleRatingBar;

import app.presenter.AppraisePresenter;

import app.view.AppraiseView;

import app.support.ClickUtils;

public class StudentAppraiseActivity extends BaseActivity implements AppraiseView {
	@BindView(R.id.tv_title) TextView tv_title;
	@BindView(R.id.rb_group) RadioGroup rb_group;
	@BindView(R.id.et_comment) EditText et_comment;
	@BindView(R.id.ratingbar_attitude) ScaleRatingBar ratingbar_attitude;
	@BindView(R.id.ratingbar_specialty) ScaleRatingBar ratingbar_specialty;
	@BindView(R.id.tv_att_score) TextView tv_att_score;
	@BindView(R.id.tv_att_spe) TextView tv_att_spe;
	@BindView(R.id.title_layout) View title_layout;

	/**
	 * 0 means not yet rated. The rating listeners store the rating truncated to an int, so 3.5
	 * stars becomes 3.
	 */
	private int attitudeScore = 0;
	private int specialtyScore = 0;
	/**
	 * -1 means no choice yet. rb_no_satisfy gives 3, rb_satisfy gives 2 and rb_very gives 1.
	 */
	private int satisfaction = -1;
	private AppraisePresenter presenter;

	private void initViews() {
		// The presenter is created here, so initViews must run before any commit.
		presenter = new AppraisePresenter(this);
		tv_title.setText("学生评价");
		ratingbar_attitude.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
			@Override public void onRatingChange(BaseRatingBar ratingBar, float ratingCount) {
				// A rating below 1, such as 0.5, truncates to 0 and so still fails checkInput.
				attitudeScore = (int) ratingCount;
				tv_att_score.setText(attitudeScore + "分");
			}
		});
		ratingbar_specialty.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
			@Override public void onRatingChange(BaseRatingBar ratingBar, float ratingCount) {
				specialtyScore = (int) ratingCount;
				tv_att_spe.setText(specialtyScore + "分");
			}
		});

		rb_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.rb_no_satisfy:
						satisfaction = 3;
						break;
					case R.id.rb_satisfy:
						satisfaction = 2;
						break;
					case R.id.rb_very:
						satisfaction = 1;
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * Checks run in order and stop at the first failure, so only one error toast appears:
	 * satisfaction first, then both scores, then the comment.
	 */
	private boolean checkInput() {
		if (satisfaction == -1) {
			showErrorImageToast("请选择满意度");
			return false;
		}

		if (attitudeScore == 0 || specialtyScore == 0) {
			showErrorImageToast("请给服务评分");
			return false;
		}

		// Whitespace-only text passes, because TextUtils.isEmpty checks only for zero length.
		if (TextUtils.isEmpty(et_comment.getText().toString())) {
			showErrorImageToast("请填写您的评论");
			return false;
		}

		return true;
	}

	@Override public void showErrorView(String errorMsg) {
		dismissLoadingDialog();
		showToast(errorMsg);
	}

	@Override public void appraiseSuccess() {
		dismissLoadingDialog();
		showToast("感谢您对我们的服务做出评价！");
		// RESULT_OK is returned only here; the back button finishes without setting a result.
		setResult(RESULT_OK);
		this.finish();
	}

	@OnClick({R.id.rl_back, R.id.btn_commit}) public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back:
				this.finish();
				break;
			case R.id.btn_commit:
				if (checkInput()) {
					// Validation runs before the double-click guard. A tap rejected as too fast
					// returns before the loading dialog and the submission.
					if (ClickUtils.isFastDoubleClick()) {
						return;
					}
					Intent intent = getIntent();
					// getStringExtra yields null for an absent extra; cid and tid are passed to
					// the presenter unchanged.
					String cid = intent.getStringExtra("cid");
					String tid = intent.getStringExtra("tid");
					showLoadingDialog("提交中...");
					presenter.commitStudentAppraiseInfo(cid, tid, satisfaction, attitudeScore, specialtyScore,
						et_comment.getText().toString());
				}
				break;
			default:
				break;
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_appraise);
		ButterKnife.bind(this);
		setUpTranslucentStatus(title_layout);
		initViews();
	}
}
