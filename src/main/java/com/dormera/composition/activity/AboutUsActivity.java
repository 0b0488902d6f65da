/*
 * Shows the about screen. onCreate inflates the layout, binds the views with ButterKnife, adapts
 * the title bar for a translucent status bar, and then fills in the title and the version label.
 * The back control closes the screen.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.util.ApkFileUtils;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.title_layout)
    View title_layout;

    /**
     * Gets the version text from ApkFileUtils. Any exception is logged and replaced by "1.0", so
     * the label always receives some text.
     */
    private String getVersionText() {
        String version;
        try {
            version = ApkFileUtils.getPhoneInfo(this, 4);
        } catch (Exception e) {
            e.printStackTrace();
            version = "1.0";
        }
        return version;
    }

    private void initViews() {
        mTitle.setText(R.string.aboutUs);
        tvVersion.setText("版本号:    " + getVersionText());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // This must run before setUpTranslucentStatus and initViews, because both read fields that
        // the binding fills.
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        initViews();
    }

    @OnClick(R.id.rl_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
