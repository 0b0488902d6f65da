/*
 * Fragment that shows one teacher's summary. onCreateView inflates the layout, binds the views
 * with ButterKnife and then calls loadTeacherDetail, which reads "tid" from the arguments and asks
 * a TeacherDetailPresenter for that teacher's detail. The presenter answers through the
 * TeacherDetailView methods; only renderBriefPageByData does work here, filling the text views and
 * forwarding comType to the CollectStatusView callback the host sets. Binding must come before
 * loadTeacherDetail, because that method sets ll_root's layout params.
 */
package com.dormera.composition.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.GoodServerBean;
import com.dormera.composition.bean.TeacherDetailInfoBean;

import app.presenter.TeacherDetailPresenter;

import app.view.CollectStatusView;
import app.view.TeacherDetailView;

import app.support.StringUtils;

import java.util.List;

public class BriefIntroductionFragment extends BaseFragment implements TeacherDetailView {
    @BindView(R.id.tv_server_price)
    TextView tv_server_price;
    @BindView(R.id.tv_teach_time)
    TextView tv_teach_time;
    @BindView(R.id.tv_read_exp)
    TextView tv_read_exp;
    @BindView(R.id.tv_stu_comment)
    TextView tv_stu_comment;
    @BindView(R.id.tv_teach_content)
    TextView tv_teach_content;
    @BindView(R.id.tv_honor_content)
    TextView tv_honor_content;
    @BindView(R.id.tv_teach_features)
    TextView tv_teach_features;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    TeacherDetailPresenter presenter;

    /**
     * Expects arguments holding "tid"; getArguments() is null when none were set, and newInstance
     * is the path that sets them. It also forces the root layout to the full screen width taken
     * from AppApplication's ScreenSizeBean.
     */
    private void loadTeacherDetail() {
        presenter = new TeacherDetailPresenter(this);
        String tid = getArguments().getString("tid");
        presenter.getTeacherDetailInfo(tid);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppApplication
                .getInstance().getScreenSize().screenWidth, LinearLayout.LayoutParams
                .WRAP_CONTENT);
        ll_root.setLayoutParams(params);
    }


    public static BriefIntroductionFragment newInstance(Bundle args) {
        BriefIntroductionFragment fragment = new BriefIntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BriefIntroductionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_brief_introduction_frag, null);
        ButterKnife.bind(this, view);
        loadTeacherDetail();
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void renderGoodServer(List<GoodServerBean> data, boolean isLoaded) {

    }

    @Override
    public void showRefreshBar() {

    }

    @Override
    public void stopRefreshBar() {

    }

    @Override
    public void renderBriefPageByData(TeacherDetailInfoBean bean) {
        if (bean != null) {
            tv_server_price.setText("￥" + StringUtils.subZeroAndDot(bean.price));
            tv_teach_time.setText(bean.edutime + "年");
            // An exper of "1" shows 有; any other value, null included, shows 无.
            tv_read_exp.setText("1".equals(bean.exper) ? "有" : "无");
            // The average is shown only when it is non-empty and not "0" or "0.0", so a zero
            // rating leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(bean.ave) && !"0.0".equals(bean.ave) && !"0".equals(bean.ave)) {
                tv_stu_comment.setText(bean.ave);
            }
            tv_teach_content.setText(bean.acv);
            tv_honor_content.setText(bean.honor);
            tv_teach_features.setText(bean.features);
            // callBack is optional; without setCallBack, comType is simply not forwarded.
            if (callBack != null) {
                callBack.updateCollectStatus(bean.comType);
            }
        }
    }

    /**
     * Must be called before the presenter delivers data, or that delivery's comType is not
     * forwarded.
     */
    public void setCallBack(CollectStatusView callBack) {
        this.callBack = callBack;
    }

    CollectStatusView callBack;
}
