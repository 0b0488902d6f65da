/*
 * Shows the scoring standard for a school stage. The "stage" extra picks an image and a stage
 * code, the code selects the list that EvaluateJsonParser builds, and the list is shown through
 * CommEvaluateAdapter in a MeasureListView.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.adapter.CommEvaluateAdapter;
import com.dormera.composition.bean.EvaluateSortBean;
import com.dormera.composition.widget.MeasureListView;

import app.network.parser.EvaluateJsonParser;

import java.util.List;

public class EvaluateStandardActivity extends BaseActivity {
    EvaluateJsonParser parser = new EvaluateJsonParser();

    @BindView(R.id.iv_standard)
    ImageView iv_standard;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.evaluate_s_title)
    View evaluate_s_title;
    @BindView(R.id.lv_evaluate)
    MeasureListView lv_evaluate;

    /**
     * Stage code used for both parsing and the adapter; it stays "cz" unless the extra selects
     * another.
     */
    String code = "cz";

    /**
     * Only the back row is bound; it closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_standard);
        ButterKnife.bind(this);
        setUpTranslucentStatus(evaluate_s_title);
        setupViews();
        loadStandardContent();
    }

    protected void setupViews() {
    }

    private void loadStandardContent() {
        tv_title.setText("评分标准");
        String stage = getString(R.string.middle_school);
        stage = getIntent().getStringExtra("stage");
        code = "cz";
        // Only the three exact stage strings match. "小学" gives "xx" and "高中" gives "gz", while
        // "初中", any other value or a missing extra keeps "cz". The image is set only when one of
        // the three matches.
        if (!TextUtils.isEmpty(stage)) {
            switch (stage) {
                case "小学":
                    stage = getString(R.string.primary_school);
                    iv_standard.setImageResource(R.mipmap.score_pr);
                    code = "xx";
                    break;
                case "初中":
                    stage = getString(R.string.middle_school);
                    iv_standard.setImageResource(R.mipmap.score_mid);
                    break;
                case "高中":
                    stage = getString(R.string.high_school);
                    iv_standard.setImageResource(R.mipmap.score_hi);
                    code = "gz";
                    break;
            }
        }
        setEvaluateContent(parser.parseStandardList(code));
    }

    /**
     * Builds a new adapter with the current code on each call, so code must be set before this
     * runs.
     */
    public void setEvaluateContent(List<EvaluateSortBean> contents) {
        CommEvaluateAdapter adapter = new CommEvaluateAdapter(this, code);
        lv_evaluate.setAdapter(adapter);
        adapter.setData(contents, false);
    }
}
