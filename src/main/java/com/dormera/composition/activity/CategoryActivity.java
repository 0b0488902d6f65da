/*
 * Shows a paged list of compositions for one of three categories, chosen by the "category" intent
 * extra, with two dropdown panels for filtering by style and by grade. Each pick in a panel saves
 * its filter values in fields and calls onRefresh, which asks CategoryListPresenter for page 1.
 * Reaching the end of the list calls onLoadMore, which asks for the next page with the same
 * filters. The presenter is built with this activity, so the FirstPageCompView methods are how
 * results reach the list adapter and how the swipe spinner is driven. initViews uses the bound
 * views, so it must run after ButterKnife.bind.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.adapter.CategoryCompAdapter;
import com.dormera.composition.adapter.ModelCompAdapter;
import com.dormera.composition.adapter.SearchCompCategoryAdapter;
import com.dormera.composition.adapter.SearchTeacherGradeAdapter;
import com.dormera.composition.bean.CategoryBean;
import com.dormera.composition.bean.FirstPageCompBean;
import com.dormera.composition.util.AnimationUtils;
import com.dormera.composition.widget.AutoLoadListView;

import app.network.parser.EvaluateJsonParser;
import app.presenter.CategoryListPresenter;
import app.support.AnimationHelper;
import app.support.GradeConstants;
import app.view.FirstPageCompView;

import java.util.Arrays;
import java.util.List;

/**
 * 类别Activity
 */

public class CategoryActivity extends BaseActivity implements FirstPageCompView, AdapterView.OnItemClickListener, SearchCompCategoryAdapter.CategoryClickListener, SearchTeacherGradeAdapter.GradeClickListener, SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener, CategoryCompAdapter.OnCompItemClickListener {

    /**
     * Result list; it is disabled while a dropdown panel is open and is paged through onLoadMore.
     */
    @BindView(R.id.comp_listView)
    AutoLoadListView comp_listView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /*文章风格下拉图标*/
    @BindView(R.id.iv_arrow_down2)
    ImageView iv_arrow_down2;
    /*年级下拉图标*/
    @BindView(R.id.iv_arrow_down)
    ImageView iv_arrow_down;
    @BindView(R.id.ll_category_layout)
    LinearLayout ll_category_layout;
    @BindView(R.id.ll_grade_layout)
    LinearLayout ll_grade_layout;
    @BindView(R.id.tv_all_style)
    TextView tv_all_style;
    @BindView(R.id.tv_all_grade)
    TextView tv_all_grade;
    @BindView(R.id.gv_category)
    GridView gv_category;
    @BindView(R.id.gv_grade)
    GridView gv_grade;
    @BindView(R.id.cate_title)
    View cate_title;
    @BindView(R.id.category_SwipeRefresh)
    SwipeRefreshLayout category_SwipeRefresh;

    private int categoryType = 1;            //类别，1 作文素材|2 范文参考|3 写作技法

    CategoryCompAdapter compAdapter;
    CategoryListPresenter categoryPresenter;
    /**
     * Used only in initViews, to build the category grid's entries from the keys "sucai", "fanwen"
     * or "jifa".
     */
    EvaluateJsonParser categoryParser = new EvaluateJsonParser();
    SearchCompCategoryAdapter categoryAdapter;
    SearchTeacherGradeAdapter gradeAdapter;
    /**
     * Backs the grade grid only when categoryType is 2, but every grade pick still updates its
     * selection.
     */
    ModelCompAdapter modelAdapter = null;

    /**
     * Labels for the grade grid in types 1 and 3. onTextItemClicked(String) maps the last four to
     * fixed codes; any other label goes through GradeConstants.gradeCodeMap and gets an empty code
     * if it is not found there.
     */
    private String[] gradeNames = new String[]{"全部年级", "低年级", "小学", "初中", "高中"};

    private String categoryName = "";//类别名称
    private String categoryCode = ""; //类别code
    private String codeType = "";    //类别类型

    private String extraFilter = "";
    private String gradeCode = "";   //年级
    /**
     * Set once per category in initViews and sent unchanged on every list request.
     */
    private String styleCode = "" ;  //风格

    /**
     * Created on the main thread along with the activity, so delayed runnables posted to it run on
     * the UI thread.
     */
    private Handler handler = new Handler();
    private AnimationHelper animationHelper;

    /**
     * The layout must be set and the fields bound before initViews, because it touches the bound
     * views immediately.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_page);
        ButterKnife.bind(this);

        setUpTranslucentStatus(cate_title);
        initViews();
    }

    /**
     * Wires the adapters and listeners, configures the grids for the category type, then starts
     * the first load.
     */
    private void initViews() {
        categoryPresenter = new CategoryListPresenter(this);
        category_SwipeRefresh.setOnRefreshListener(this);
        animationHelper = new AnimationHelper();
        compAdapter = new CategoryCompAdapter(this, this);
        categoryAdapter = new SearchCompCategoryAdapter(this, this);
        gradeAdapter = new SearchTeacherGradeAdapter(this, this);
        modelAdapter = new ModelCompAdapter(this, this);
        comp_listView.setAdapter(compAdapter);
        comp_listView.setOnItemClickListener(this);
        gv_category.setAdapter(categoryAdapter);
        // Defaults to 1 when the extra is missing. A value outside 1 to 3 matches no case, which
        // leaves the title, grid data and styleCode unset.
        categoryType = getIntent().getIntExtra("category", 1);
        switch (categoryType) {
            case 1:
                tv_title.setText("作文素材");
                categoryAdapter.setData(categoryParser.parseCategoryList("sucai"));
                gv_grade.setAdapter(gradeAdapter);
                gradeAdapter.setData(Arrays.asList(gradeNames));
                styleCode = "024";
                tv_all_style.setText("全部素材");
                break;
            case 2:
                tv_title.setText("范文参考");
                // For reference essays the grade panel is a one-column list backed by modelAdapter
                // instead of gradeAdapter.
                gv_grade.setNumColumns(1);
                categoryAdapter.setData(categoryParser.parseCategoryList("fanwen"));
                gv_grade.setAdapter(modelAdapter);
                styleCode = "013";
                tv_all_style.setText("全部体裁");
                break;
            case 3:
                tv_title.setText("写作技法");
                categoryAdapter.setData(categoryParser.parseCategoryList("jifa"));
                gv_grade.setAdapter(gradeAdapter);
                gradeAdapter.setData(Arrays.asList(gradeNames));
                styleCode = "026";
                tv_all_style.setText("全部技法");
                break;
        }
        comp_listView.setOnLoadMoreListener(this);
        // The page size of 10 matches the divisor onLoadMore uses to work out the next page
        // number.
        comp_listView.setPageSize(10);
        // Triggers the initial page-1 load with empty filters and an empty ikanalyzer, because the
        // adapter is still empty at this point.
        onRefresh();
    }

    /**
     * The title bar buttons toggle their own panel and close the other one, so at most one panel
     * is open at a time. Tapping an open panel's backdrop closes it.
     */
    @OnClick({R.id.rl_back, R.id.rl_style, R.id.rl_grade, R.id.ll_category_layout, R.id.ll_grade_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.rl_style:
                // Example: if the style panel is closed and the grade panel is open, this branch
                // fades the style panel in, and the check below fades the grade panel out. The
                // list ends up disabled because the style panel is still showing.
                if (ll_category_layout.getVisibility() == View.VISIBLE) {
                    comp_listView.setEnabled(true);
                    animationHelper.fadeOut(ll_category_layout, 200, 0);
                    AnimationUtils.rotateDown(iv_arrow_down2);
                } else {
                    // Disabling the list while a panel covers it keeps taps from reaching list
                    // items underneath.
                    comp_listView.setEnabled(false);
                    animationHelper.fadeIn(ll_category_layout, 200, 0);
                    AnimationUtils.rotateUp(iv_arrow_down2);
                }
                if (ll_grade_layout.getVisibility() == View.VISIBLE) {
                    comp_listView.setEnabled(true);
                    animationHelper.fadeOut(ll_grade_layout, 200, 0);
                    AnimationUtils.rotateDown(iv_arrow_down);
                }
                break;
            case R.id.rl_grade:
                if (ll_grade_layout.getVisibility() == View.VISIBLE) {
                    comp_listView.setEnabled(true);
                    animationHelper.fadeOut(ll_grade_layout, 200, 0);
                    AnimationUtils.rotateDown(iv_arrow_down);
                } else {
                    comp_listView.setEnabled(false);
                    animationHelper.fadeIn(ll_grade_layout, 200, 0);
                    AnimationUtils.rotateUp(iv_arrow_down);
                }
                if (ll_category_layout.getVisibility() == View.VISIBLE) {
                    comp_listView.setEnabled(true);
                    animationHelper.fadeOut(ll_category_layout, 200, 0);
                    AnimationUtils.rotateDown(iv_arrow_down2);
                }
                break;
            // The panel layouts themselves are clickable, so a tap anywhere on the open panel's
            // area dismisses it.
            case R.id.ll_category_layout:
            case R.id.ll_grade_layout:
                hideDropdowns();
                break;
        }
    }

    /**
     * Fades out whichever panel is visible, re-enables the list and turns that panel's arrow back
     * down. It does nothing if both panels are hidden.
     */
    private void hideDropdowns() {
        if (ll_category_layout.getVisibility() == View.VISIBLE) {
            comp_listView.setEnabled(true);
            animationHelper.fadeOut(ll_category_layout, 200, 0);
            AnimationUtils.rotateDown(iv_arrow_down2);
        }
        if (ll_grade_layout.getVisibility() == View.VISIBLE) {
            comp_listView.setEnabled(true);
            animationHelper.fadeOut(ll_grade_layout, 200, 0);
            AnimationUtils.rotateDown(iv_arrow_down);
        }
    }

    /**
     * Opens the info page for the tapped row, using that row's cid and title.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FirstPageCompBean listItem = compAdapter.getItem(position);
        openInfoPage(listItem.cid, listItem.title);
    }

    @Override
    public void onLoadMore() {
        // When the list is empty nothing is requested, so loading more only starts after the first
        // page has arrived.
        if (compAdapter.getCount() > 0) {
            // Page number is count / 10 + 1, for example 20 loaded items request page 3; the last
            // item's ikanalyzer value is passed along with the request.
            categoryPresenter.getCategoryList(compAdapter.getCount() /
                    10 + 1, true, categoryName, categoryCode, codeType, extraFilter, gradeCode, styleCode,
                    compAdapter.getCount() > 0 ? compAdapter.getItem(compAdapter.getCount() - 1).ikanalyzer : "");
        }
    }

    /**
     * Always asks for page 1 with loadMore false, so the adapter replaces its rows instead of
     * appending. It sends the first row's ikanalyzer, or "" when the list is empty.
     */
    @Override
    public void onRefresh() {
        showRefreshBar();
        categoryPresenter.getCategoryList(1, false, categoryName, categoryCode, codeType, extraFilter, gradeCode, styleCode,
                compAdapter.getCount() > 0 ? compAdapter.getItem(0).ikanalyzer : "");
    }

    /**
     * The loadMore flag is passed straight through so the adapter knows whether to append or
     * replace.
     */
    @Override
    public void renderPageByData(List<FirstPageCompBean> items, boolean loadMore) {
        compAdapter.setData(items, loadMore);
    }

    @Override
    public void showRefreshBar() {
        // Posting defers setRefreshing until the view's message queue runs it, which lets
        // initViews show the spinner during onCreate.
        category_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                category_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // The spinner stays visible for 1000 ms after the presenter asks to stop it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                category_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onCompItemClicked(int position) {
        // Opens the detail screen without any extras about the tapped item.
        Intent intent = new Intent(this, CompositionDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Stores the picked category's name, code and type as filters, then reloads page 1. The style
     * label always shows the picked name, even for an "all" entry.
     */
    @Override
    public void onTextItemClicked(CategoryBean categoryBean) {
        hideDropdowns();
        categoryName = categoryBean.CODE_NAME;
        categoryCode = categoryBean.CODE;
        codeType = categoryBean.CODE_TYPE;
        // Any entry whose name contains "全部" clears all three category filters, so the next
        // request is not filtered by category.
        if (!TextUtils.isEmpty(categoryName) && categoryBean.CODE_NAME.contains("全部")) {
            categoryName = "";
            categoryCode = "";
            codeType = "";
        }
        onRefresh();
        tv_all_style.setText(categoryBean.CODE_NAME);
    }

    @Override
    public void onTextItemClicked(String grade) {
        hideDropdowns();
        if ("低年级".equals(grade)) {
            gradeCode = "dnj";
        } else if ("小学".equals(grade)) {
            gradeCode = "xx";
        } else if ("初中".equals(grade)) {
            gradeCode = "cz";
        } else if ("高中".equals(grade)) {
            gradeCode = "gz";
        } else if (GradeConstants.gradeCodeMap.containsKey(grade)) {
            gradeCode = GradeConstants.gradeCodeMap.get(grade);
        } else {
            gradeCode = "";
        }
        tv_all_grade.setText(grade);
        onRefresh();
        // Both grade adapters get the selection, even though only one of them backs gv_grade for
        // the current category type.
        gradeAdapter.setSelectIndex(grade);
        modelAdapter.setSelectGrade(grade);
    }
}
