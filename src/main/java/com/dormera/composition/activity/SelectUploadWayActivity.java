/*
 * Screen where the user picks one of three upload modes; it forwards its own incoming extras to
 * UploadCompActivity. The "hasTeacher" and "bean" extras this activity received are copied onto
 * the upload intent along with an integer mode, and the reply comes back through onActivityResult
 * under request code 333. A successful reply is either handed straight back to this screen's
 * caller or opens PaymentActivity, depending on the returned PayTransfer's hasTeacher flag, and in
 * both cases this screen then finishes.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.bean.PayTransfer;

public class SelectUploadWayActivity extends BaseActivity {
	@BindView(R.id.tv_title) TextView tv_title;
	@BindView(R.id.title_layout) View title_layout;

	private void initTitle() {
		tv_title.setText(R.string.upload_way);
	}

	/**
	 * Callers must supply "hasTeacher" and "bean" to this activity, because they are read from its
	 * own intent; a missing "hasTeacher" becomes false. The mode number comes from onClick.
	 */
	private void startUploadActivity(int type) {
		Intent intent = new Intent(this, UploadCompActivity.class);
		boolean hasTeacher = getIntent().getBooleanExtra("hasTeacher", false);
		intent.putExtra("hasTeacher", hasTeacher);
		intent.putExtra("bean", getIntent().getSerializableExtra("bean"));
		intent.putExtra("uploadType", type);
		startActivityForResult(intent, 333);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled upload leaves this screen open and the user
		// can pick another mode. A RESULT_OK reply must carry a "bean" extra, since data is read
		// directly.
		if (resultCode == RESULT_OK) {
			PayTransfer paytransfer = (PayTransfer) data.getSerializableExtra("bean");
			// The flag comes from the returned bean, not from the "hasTeacher" extra. With a
			// teacher the result passes back to the caller; without one, payment starts from here.
			if (paytransfer.hasTeacher) {
				setResult(RESULT_OK, data);
				this.finish();
			} else {
				Intent intent = new Intent(this, PaymentActivity.class);
				intent.putExtra("bean", paytransfer);
				startActivity(intent);
				this.finish();
			}
		}
	}

	/**
	 * The mode numbers do not follow tile order: ll_text_upload sends 2, ll_img_text_upload sends
	 * 1 and ll_img_upload sends 3.
	 */
	@OnClick({R.id.ll_text_upload, R.id.ll_img_text_upload, R.id.ll_img_upload, R.id.rl_back}) public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_text_upload:
				startUploadActivity(2);
				break;
			case R.id.ll_img_text_upload:
				startUploadActivity(1);
				break;
			case R.id.ll_img_upload:
				startUploadActivity(3);
				break;
			case R.id.rl_back:
				finish();
				break;
			default:
				break;
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_upload_way);
		ButterKnife.bind(this);
		setUpTranslucentStatus(title_layout);
		initTitle();
	}
}
