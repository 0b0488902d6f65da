/*
 * Lets the user pick a teacher from a paged list that one of three tab buttons filters. It then
 * either returns the chosen SearchTeacherBean to the caller or, when started with type
 * "changeTeacher", calls presenter.changeCommentTeacher using the order bean from the intent.
 * TeacherPresenter reports back through the SearchTeacherView callbacks: renderPageByData,
 * showRefreshBar, stopRefreshBar, hideLoading and changeTeacherSuccess. A tab tap sets currentType
 * and reloads page 1, and reaching the list end requests the next page of 10. A non-null
 * "specialPrice" extra makes every request use the overload that takes it.
 */
package com.dormera.composition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.adapter.SelectTeacherAdapter;
import com.dormera.composition.bean.OrderListBean;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.TeacherPresenter;

import app.support.ClickUtils;

import app.view.SearchTeacherView;

import java.io.Serializable;
import java.util.List;

public class SelectTeacherActivity extends BaseActivity implements SearchTeacherView, AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,AutoLoadListView.OnLoadMoreListener,
        SelectTeacherAdapter.OnItemSelectedListener{
    @BindView(R.id.comp_SwipeRefresh)
    SwipeRefreshLayout comp_SwipeRefresh;
    @BindView(R.id.comp_listView)
    AutoLoadListView comp_listView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_right_text)
    RelativeLayout rl_right_text;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.select_tea_title)
    View select_tea_title;
    /**
     * Stays null unless the intent carries "specialPrice"; null selects the four-argument
     * getTeacherList calls.
     */
    private String specialPrice = null;
    /**
     * Used only to delay hiding the refresh spinner in stopRefreshBar.
     */
    private Handler handler = new Handler();

    private Button[] tabButtons;
    /**
     * Index order matches tabButtons and the cases in onClick: 0 is btn_xx, 1 btn_cz, 2 btn_gz.
     */
    static final String[] tabCodes = { "xx", "cz", "gz", };
    private String currentType = "xx";
    /**
     * Saved under "pre_select" so a recreated activity reopens on the same tab.
     */
    private int currentTab = 0;

    SelectTeacherAdapter teacherAdapter;
    TeacherPresenter presenter;

    public static Intent getCallingIntent(Context mContext, final Serializable bean) {
        final Intent intent = new Intent(mContext, SelectTeacherActivity.class);
        return intent;
    }

    /**
     * position comes from the adapter's selected index, not a row tap. In "changeTeacher" mode the
     * screen stays open behind a loading dialog until changeTeacherSuccess finishes it or
     * hideLoading dismisses the dialog. That mode needs an OrderListBean under "bean".
     */
    private void selectTeacher(int position){
        if("changeTeacher".equals(getIntent().getStringExtra("type"))){
            final OrderListBean bean=(OrderListBean)getIntent().getSerializableExtra("bean");
            SearchTeacherBean teacherBean=teacherAdapter.getItem(position);
            showLoadingDialog("更换中...");
            presenter.changeCommentTeacher(bean.cid, teacherBean.tid,bean.tid,bean.name,bean.title);
        }else {
            Intent intent = new Intent();
            intent.putExtra("bean", teacherAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Deselects the previous button before selecting the new one. On the first call currentTab
     * equals tabIndex (for example 0 and 0, or a restored 2 and 2), so the same button is
     * deselected and then selected.
     */
    private void highlightTab(int tabIndex) {
        if (currentTab < 0) {
            currentTab = 0;
        }
        tabButtons[currentTab].setSelected(false);
        tabButtons[tabIndex].setSelected(true);
        currentTab = tabIndex;
    }
    /**
     * The type must be set before onRefresh, because the request reads currentType.
     */
    private void switchTab(int tabIndex) {
        highlightTab(tabIndex);
        currentType = tabCodes[tabIndex];
        onRefresh();
    }

    /**
     * Uses findViewById, so it must run after setContentView; indexes 0 to 2 must match tabCodes.
     */
    private void bindTabButtons() {
        tabButtons = new Button[3];
        tabButtons[0] = (Button) findViewById(R.id.btn_xx);
        tabButtons[1] = (Button) findViewById(R.id.btn_cz);
        tabButtons[2] = (Button) findViewById(R.id.btn_gz);
    }
    private void initViews(){
        presenter=new TeacherPresenter(this);
        teacherAdapter=new SelectTeacherAdapter(this,this);
        rl_right_text.setVisibility(View.VISIBLE);
        tv_title.setText("点评老师");
        tv_right_text.setText("确定");
        // Grey until onItemSelected turns it blue to show a teacher is selected.
        tv_right_text.setTextColor(0XFF999999);
        comp_listView.setAdapter(teacherAdapter);
        comp_listView.setOnItemClickListener(this);
        comp_SwipeRefresh.setOnRefreshListener(this);
        comp_listView.setOnLoadMoreListener(this);
        comp_listView.setNoJoinPageCount(0);
        // Page size 10 matches the /10 used in onLoadMore to work out the next page number.
        comp_listView.setPageSize(10);
        rl_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat taps are ignored; a select index of -1 means no teacher is selected
                // yet, so the user gets a prompt instead.
                if(!ClickUtils.isFastDoubleClick()) {
                    int index=teacherAdapter.getSelectIndex();
                    if(index!=-1){
                        selectTeacher(index);
                    }else{
                        showToast("请选择老师");
                    }
                }
            }
        });
        // This replaces the listener that ButterKnife.bind put on rl_back, so a back tap finishes
        // here and never reaches onClick.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void changeTeacherSuccess() {
        finish();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
    /**
     * Unmatched ids keep tabIndex 0, but rl_back does not get here because initViews replaced its
     * listener.
     */
    @OnClick({R.id.btn_xx, R.id.btn_cz, R.id.btn_gz, R.id.rl_back})
    public void onClick(View view) {
        int tabIndex = 0;
        switch (view.getId()) {
            case R.id.btn_xx:
                tabIndex = 0;
                break;
            case R.id.btn_cz:
                tabIndex = 1;
                break;
            case R.id.btn_gz:
                tabIndex = 2;
                break;
        }
        switchTab(tabIndex);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_teacher);
        ButterKnife.bind(this);
        setUpTranslucentStatus(select_tea_title);

        // savedInstanceState is non-null only on recreation; the default keeps currentTab at 0 if
        // the key is absent.
        if (null != savedInstanceState) {
            currentTab = savedInstanceState.getInt("pre_select", currentTab);
        }
        specialPrice = getIntent().getStringExtra("specialPrice");
        bindTabButtons();
        initViews();
        // This first switchTab also makes the first page request.
        switchTab(currentTab);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, TeacherDetailInfoActivity.class);
        intent.putExtra("bean", teacherAdapter.getItem(position));
        intent.putExtra("showInvite",false);
        startActivity(intent);
    }

    @Override
    public void onItemSelected(int index) {
        tv_right_text.setTextColor(0XFF41AEFF);
    }

    @Override
    public void onLoadMore() {
        // Nothing is requested while the list is empty. The next page is count/10+1: with 20 items
        // that is page 3, and with 25 items it is also 3 because of integer division.
        if (teacherAdapter.getCount()>0){
            if (specialPrice==null){
                presenter.getTeacherList(teacherAdapter.getCount()/10+1,true,
                        currentType, "");
            }else{
                presenter.getTeacherList(teacherAdapter.getCount()/10+1,true,
                        currentType, "",specialPrice);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Always page 1 with isLoadingMore false, and it uses the current tab's type.
        showRefreshBar();
        if (specialPrice==null){
            presenter.getTeacherList(1,false,currentType,"");
        }else{
            presenter.getTeacherList(1,false,currentType,"",specialPrice);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("pre_select", currentTab);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void renderPageByData(List<SearchTeacherBean> list, boolean isLoadingMore) {
        teacherAdapter.setData(list,isLoadingMore);
    }

    @Override
    public void showRefreshBar() {
        // Posted to the view's queue so the spinner is set on the UI thread after pending layout
        // work.
        comp_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                comp_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // Hidden 1000 ms later, not at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                comp_SwipeRefresh.setRefreshing(false);
            }
        },1000);
    }

}
