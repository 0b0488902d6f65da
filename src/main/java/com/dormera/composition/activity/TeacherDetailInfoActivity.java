/*
 * Shows a teacher's profile, taken from a SearchTeacherBean passed as the "bean" extra, above two
 * tabs that swap a brief-introduction fragment and a goods-service fragment in one container.
 * onCreate binds the views and then calls initContent, which builds and shows the fragments, and
 * then initViews, which sets up the tab bar, the header fade and the teacher details. Scrolling
 * past the header height turns the title bar opaque white. Invite opens SelectUploadWayActivity
 * for a result, and an OK result then opens PaymentActivity with the returned PayTransfer. The
 * collect toggle uses the tag on tv_collect, which updateCollectStatus keeps in step with the
 * server state.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.PayTransfer;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.fragment.BriefIntroductionFragment;
import com.dormera.composition.fragment.GoodsServerFragment;
import com.dormera.composition.widget.CommonTabLayout;
import com.dormera.composition.widget.CustomTabEntity;
import com.dormera.composition.widget.ObservableScrollView;
import com.dormera.composition.widget.OnTabSelectListener;
import com.dormera.composition.widget.ScrollViewListener;
import com.dormera.composition.widget.TabEntity;

import app.presenter.TeacherDetailPresenter;

import app.view.CollectStatusView;

import app.support.GradeConstants;

import java.util.ArrayList;

public class TeacherDetailInfoActivity extends BaseActivity implements ScrollViewListener, CollectStatusView {



    /**
     * Default scroll threshold. initViews replaces it with the header container's layout height,
     * and onScrollChanged compares y against it.
     */
    private int headHeight = 272;
    String[] tabTitles = {"教师简介", "精品服务"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    BriefIntroductionFragment briefIntroductionFragment = null;
    GoodsServerFragment goodsServerFragment = null;
    /**
     * Indexed by tab position: 0 is the brief introduction and 1 is goods service.
     */
    private Fragment[] tabFragments;



    /**
     * Hides every fragment, adds the chosen one only the first time, and then shows it, so each
     * fragment is added once and kept across tab switches. For example, the first selection of tab
     * 1 hides fragment 0, adds fragment 1 and shows it. The index must be within tabFragments.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            if (null != tabFragments[i]) {
                transaction.hide(tabFragments[i]);
            }
        }
        if (!tabFragments[index].isAdded()) {
            transaction.add(R.id.fragment_container, tabFragments[index]);
        }
        transaction.show(tabFragments[index]).commit();
    }

    private void initFragments() {
        Bundle bundle = new Bundle();
        // The "bean" extra must be present and must be a SearchTeacherBean. Both fragments receive
        // its tid and the whole bean.
        bundle.putString("tid", ((SearchTeacherBean) getIntent().getSerializableExtra("bean")).tid);
        bundle.putSerializable("bean", getIntent().getSerializableExtra("bean"));
        briefIntroductionFragment = BriefIntroductionFragment.newInstance(bundle);
        briefIntroductionFragment.setCallBack(this);
        goodsServerFragment = GoodsServerFragment.newInstance(bundle);
        // The goods fragment is given the same outer ObservableScrollView that drives the title
        // fade.
        goodsServerFragment.setOuterScrollView(scroll_bar);
    }

    private void initContent() {
        int marginTopValue = marginTopValue();
        titleLayout.setPadding(0, marginTopValue, 0, 0);
        initFragments();
        // The array is built after initFragments because the fragment fields are null until then.
        tabFragments = new Fragment[]{briefIntroductionFragment, goodsServerFragment};
        showFragment(0);
    }

    TeacherDetailPresenter collectPresenter;

    private void initViews() {
        collectPresenter = new TeacherDetailPresenter(this);
        scroll_bar.setScrollViewListener(this);
        tv_title.setVisibility(View.GONE);
        // mutate() gives this view its own drawable state, so the alpha change does not spread to
        // other users of the same drawable. The title starts fully transparent.
        view_title.getBackground().mutate().setAlpha(0);
        headHeight = ll_head_container.getLayoutParams().height;
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        personCommonTab.setTabData(tabEntities);
        personCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
                // The invite button shows only on the first tab, and only when the "showInvite"
                // extra allows it.
                btn_invite.setVisibility(position == 0 && getIntent().getBooleanExtra("showInvite",true)?View.VISIBLE:View.GONE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        bindTeacherInfo((SearchTeacherBean) getIntent().getSerializableExtra("bean"));
        // Sets the starting visibility for tab 0, because onTabSelect runs only when the user
        // changes tabs.
        btn_invite.setVisibility(getIntent().getBooleanExtra("showInvite",true)?View.VISIBLE:View.GONE);
    }

    @BindView(R.id.view_title)
    View view_title;

    @BindView(R.id.scroll_bar)
    ObservableScrollView scroll_bar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.ll_head_container)
    RelativeLayout ll_head_container;
    @BindView(R.id.btn_invite)
    Button btn_invite;
    @BindView(R.id.iv_tea_status)
    ImageView iv_tea_status;
    @BindView(R.id.iv_collect_status)
    ImageView iv_collect_status;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.sdv_teacher_icon)
    SimpleDraweeView sdv_teacher_icon;

    @BindView(R.id.personCommonTab)
    CommonTabLayout personCommonTab;

    @BindView(R.id.tv_collect)
    TextView tv_collect;

    private void bindTeacherInfo(SearchTeacherBean bean) {
        sdv_teacher_icon.setImageURI(Uri.parse(bean.url));
        tv_teacher_name.setText(bean.name);
        // Any state other than "正常", including null, shows the rest icon.
        iv_tea_status.setImageResource("正常".equals(bean.state) ? R.mipmap.tea_state_normal : R.mipmap.tea_state_rest);
        if (!TextUtils.isEmpty(bean.grade)) {
            // A grade code missing from gradeNameMap falls back to "初中". An empty grade leaves
            // tv_grade as the layout sets it.
            tv_grade.setText(GradeConstants.gradeNameMap.containsKey(bean.grade) ? GradeConstants.gradeNameMap.get(bean.grade) : "初中");
        }
        if(!"正常".equals(bean.state)){
            // A teacher who is not in the normal state gets the disabled background, and the
            // invite button stops taking clicks.
            btn_invite.setBackgroundResource(R.mipmap.un_enable_login);
            btn_invite.setClickable(false);
        }
    }

    private void gotoPayment(PayTransfer scheduleBean) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("bean", scheduleBean);
        startActivity(intent);
    }

    @OnClick({R.id.ll_collection, R.id.rl_back, R.id.btn_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_invite:
                if(ensureLoggedIn()){
                    Intent intent = new Intent(this,SelectUploadWayActivity.class);
                    intent.putExtra("hasTeacher",getIntent().getBooleanExtra("hasTeacher",false));
                    intent.putExtra("bean",getIntent().getSerializableExtra("bean"));
                    // Request code 111. onActivityResult does not check the code and acts on any
                    // RESULT_OK.
                    startActivityForResult(intent,111);
                }
                break;
            case R.id.ll_collection:
                if(ensureLoggedIn()){
                    // A tag of "0" means not collected, so the click sends a collect request. Any
                    // other tag sends a de-collect request, and that includes null before the
                    // first updateCollectStatus, because "0".equals(null) is false.
                    if("0".equals((String) tv_collect.getTag())){
                        collectPresenter.sendCollectRequest((
                                (SearchTeacherBean) getIntent().getSerializableExtra("bean")).tid);
                    }else{
                        collectPresenter.sendDeCollectRequest((
                                (SearchTeacherBean) getIntent().getSerializableExtra("bean")).tid);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail_info);
        ButterKnife.bind(this);
        setTranslucentStatusFlag(true);
        String[] gradeCodes = getResources().getStringArray(R.array.gradeCode);
        String[] gradeNames = getResources().getStringArray(R.array.gradeName);
        // initContent runs first, so tabFragments is filled before the tab listener set in
        // initViews can call showFragment.
        initContent();
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if( resultCode == RESULT_OK){
            // The returned intent must carry a PayTransfer under "bean", which is passed on to
            // PaymentActivity.
            gotoPayment((PayTransfer) data.getSerializableExtra("bean"));
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // With headHeight 272, y=272 gives an opaque white bar with a black back icon, and y=271
        // gives a transparent bar with a white back icon.
        if (y >= headHeight) {
            view_title.getBackground().mutate().setAlpha(255);
            view_title.setBackgroundColor(Color.WHITE);
            iv_back.setImageResource(R.drawable.selector_black_back_icon);
        } else {
            view_title.getBackground().mutate().setAlpha(0);
            iv_back.setImageResource(R.drawable.selector_white_back_icon);
        }
    }


    @Override
    public void updateCollectStatus(String collect) {
        // Only "1" counts as collected: the text reads collected, the tag becomes "1" and the icon
        // is hidden. Any other value sets the tag to "0", which onClick reads as not collected.
        tv_collect.setText("1".equals(collect)?"已收藏":"收藏");
        tv_collect.setTag("1".equals(collect)?"1":"0");
        iv_collect_status.setVisibility("1".equals(collect)? View.GONE:View.VISIBLE);
    }
}
