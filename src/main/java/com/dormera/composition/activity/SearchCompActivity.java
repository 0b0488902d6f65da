/*
 * Runs a composition search screen with a keyword box, a stored history of recent searches, two
 * drop-down filter panels for style categories and grades, and a paged result list. The filters
 * live in styleName, styleCode, styleType, keyword, gradeCode and subjectCode. The search action,
 * a history pick and both filter pickers update these fields and call onRefresh, which passes all
 * of them to CategoryListPresenter for page 1. onLoadMore sends the same set with a higher page
 * number. The presenter answers through the FirstPageCompView methods, and renderPageByData swaps
 * the history panel for the result list. Opening one filter panel closes the other.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.adapter.CategoryCompAdapter;
import com.dormera.composition.adapter.ModelCompAdapter;
import com.dormera.composition.adapter.SearchCompAdapter;
import com.dormera.composition.adapter.SearchCompCategoryAdapter;
import com.dormera.composition.adapter.SearchTeacherGradeAdapter;
import com.dormera.composition.adapter.SearchTextAdapter;
import com.dormera.composition.bean.CategoryBean;
import com.dormera.composition.bean.FirstPageCompBean;
import com.dormera.composition.util.AnimationUtils;
import com.dormera.composition.util.AndroidUtils;
import com.dormera.composition.util.ApkFileUtils;
import com.dormera.composition.widget.AutoLoadListView;
import com.dormera.composition.widget.staggeredtextgridview.StaggeredTextGridView;

import app.network.parser.EvaluateJsonParser;
import app.presenter.CategoryListPresenter;
import app.support.AnimationHelper;
import app.support.GradeConstants;
import app.support.NetworkUtils;
import app.support.PrefsHelper;
import app.view.FirstPageCompView;

import java.util.ArrayList;
import java.util.List;

public class SearchCompActivity extends BaseActivity implements FirstPageCompView,
        SearchTextAdapter.HistoryClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        AutoLoadListView.OnLoadMoreListener,
        SearchCompCategoryAdapter.CategoryClickListener,
        SearchCompAdapter.CompItemClickListener,
        SearchTeacherGradeAdapter.GradeClickListener,
        AdapterView.OnItemClickListener, CategoryCompAdapter.OnCompItemClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_right_text)
    TextView tvRight;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    @BindView(R.id.staggeredTextView)
    StaggeredTextGridView staggeredTextView;
    @BindView(R.id.ll_search_history)
    LinearLayout ll_search_history;
    @BindView(R.id.tv_all_style)
    TextView tv_all_style;
    @BindView(R.id.tv_all_grade)
    TextView tv_all_grade;
    @BindView(R.id.comp_listView)
    AutoLoadListView comp_listView;
    @BindView(R.id.ll_search_list)
    RelativeLayout ll_search_list;
    @BindView(R.id.search_SwipeRefresh)
    SwipeRefreshLayout search_SwipeRefresh;
    @BindView(R.id.ll_category_layout)
    LinearLayout ll_category_layout;
    @BindView(R.id.gv_category)
    GridView gv_category;
    @BindView(R.id.ll_grade_layout)
    LinearLayout ll_grade_layout;
    @BindView(R.id.gv_grade)
    GridView gv_grade;
    @BindView(R.id.iv_arrow_down)
    ImageView iv_arrow_down;
    @BindView(R.id.iv_arrow_down2)
    ImageView iv_arrow_down2;

    CategoryListPresenter presenter;
    CategoryCompAdapter compAdapter;
    SearchCompCategoryAdapter categoryAdapter;
    SearchTextAdapter searchTextAdapter;

    /**
     * Recent keywords, oldest first. loadSearchHistory may replace this list with the stored one,
     * and saveKeyword trims it to four entries.
     */
    List<String> searchHistory = new ArrayList<>();
    EvaluateJsonParser categoryParser = new EvaluateJsonParser();
    private AnimationHelper animationHelper;
    /**
     * An empty string means no filter. When a picked category name contains 全部, onTextItemClicked
     * resets all three style fields to empty.
     */
    private String styleName = "";
    private String styleCode = "";
    private String styleType = "";
    private String keyword = "";
    private String gradeCode = "";
    private String subjectCode = "";
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_comp);
        setStatusBarColor(R.color.NewGray);
        ButterKnife.bind(this);
        // Results stay hidden until renderPageByData receives a non-null list.
        ll_search_list.setVisibility(View.GONE);
        // The adapter has to exist before loadSearchHistory, which calls setData on it.
        searchTextAdapter = new SearchTextAdapter(this, this);
        initViews();
        loadSearchHistory();
        staggeredTextView.setAdapter(searchTextAdapter);
        searchTextAdapter.setData(searchHistory);//初始化搜索历史
    }

    /**
     * Parses the JSON array stored in preferences. A null result or an empty array leaves
     * searchHistory as the initial empty list.
     */
    private void loadSearchHistory() {
        String searchHistoryTxt = PrefsHelper.getSearchHistory(AppApplication.getInstance());
        List<String> histories = JSON.parseArray(searchHistoryTxt, String.class);
        if (histories != null && histories.size() > 0) {
            searchHistory = histories;
            searchTextAdapter.setData(histories);
        }
    }

    @OnClick({R.id.tv_right_text, R.id.rl_delete, R.id.tv_clear, R.id.rl_style, R.id.rl_grade, R.id.ll_category_layout, R.id.ll_grade_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                //关闭软键盘
                AndroidUtils.hideKeyboard(etSearch);
                finish();
                break;
            case R.id.rl_delete:
                etSearch.setText("");
                break;
            case R.id.tv_clear:
                // Clears the stored copy, the in-memory list, the adapter and the grid's child
                // views, so neither a restart nor the next saveKeyword brings old entries back.
                PrefsHelper.clearSearchHistory(AppApplication.getInstance());
                searchHistory.clear();
                searchTextAdapter.clearData();
                staggeredTextView.removeAllViews();
                break;
            case R.id.rl_style:
                toggleCategoryLayout();
                break;
            case R.id.rl_grade:
                toggleGradeLayout();
                break;
            // A tap on either panel's own background closes whichever panel is open.
            case R.id.ll_category_layout:
            case R.id.ll_grade_layout:
                hideCategoryAndGradeLayouts();
                break;
        }
    }

    /**
     * Toggles the category panel and closes the grade panel if it is showing, so opening one panel
     * closes the other. iv_arrow_down2 is the category arrow and iv_arrow_down is the grade arrow,
     * and each turns with its panel.
     */
    private void toggleCategoryLayout() {
        if (ll_category_layout.getVisibility() == View.VISIBLE) {
            comp_listView.setEnabled(true);
            animationHelper.fadeOut(ll_category_layout, 200, 0);
            AnimationUtils.rotateDown(iv_arrow_down2);
        } else {
            comp_listView.setEnabled(false);
            animationHelper.fadeIn(ll_category_layout, 200, 0);
            AnimationUtils.rotateUp(iv_arrow_down2);
        }
        if (ll_grade_layout.getVisibility() == View.VISIBLE) {
            comp_listView.setEnabled(true);
            animationHelper.fadeOut(ll_grade_layout, 200, 0);
            AnimationUtils.rotateDown(iv_arrow_down);
        }
    }

    /**
     * Mirror of toggleCategoryLayout with the two panels swapped.
     */
    private void toggleGradeLayout() {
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
    }

    /**
     * Fades out only panels that are currently visible, so frequent calls from typing or picking
     * do not restart fades on hidden panels.
     */
    private void hideCategoryAndGradeLayouts() {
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

    private void initViews() {
        compAdapter = new CategoryCompAdapter(this, this);
        comp_listView.setAdapter(compAdapter);
        presenter = new CategoryListPresenter(this);

        search_SwipeRefresh.setOnRefreshListener(this);
        animationHelper = new AnimationHelper();
        categoryAdapter = new SearchCompCategoryAdapter(this, this);
        // modelAdapter fills the grade grid and marks the chosen grade through setSelectGrade.
        modelAdapter = new ModelCompAdapter(this, this);
        comp_listView.setOnItemClickListener(this);
        gv_category.setAdapter(categoryAdapter);
        comp_listView.setOnLoadMoreListener(this);
        comp_listView.setPageSize(10);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing shows the clear button and closes any open panel. Emptying the box hides
                // the button but leaves keyword alone, so the last search's results stay on
                // screen.
                if (s.length()>0) {
                    rl_delete.setVisibility(View.VISIBLE);
                    hideCategoryAndGradeLayouts();
                }else {
                    rl_delete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The grade panel is a single-column list.
        gv_grade.setNumColumns(1);
        List<CategoryBean> categoryList = categoryParser.parseCategoryList("fanwen");
        categoryAdapter.setData(categoryList);
        gv_grade.setAdapter(modelAdapter);
        // subjectCode is set only here and never changes afterwards, so every request carries this
        // value.
        this.subjectCode="013";
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. Returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
    }
    /**
     * Field initializers run during construction, before onCreate, so this null does not overwrite
     * the adapter created in initViews.
     */
    ModelCompAdapter modelAdapter =null;
    /**
     * With no network it only shows a toast. Otherwise it closes the panels, and a non-empty box
     * records the keyword and reloads page 1. An empty box leaves keyword and the results
     * unchanged.
     */
    private void search() {
        if (!NetworkUtils.isNetWorkAvailable(AppApplication.getInstance())) {
            showToast("网络连接错误");
        } else {
            hideCategoryAndGradeLayouts();
            String keyword = etSearch.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                saveKeyword(keyword);
                this.keyword = keyword;
                onRefresh();
            }
        }
    }

    private void saveKeyword(String keyword) {
        // When the list holds exactly four entries, the oldest is dropped first: with [a,b,c,d],
        // saving e gives [b,c,d,e]. A keyword already in the list is added again, and the whole
        // list is saved as a JSON array each time.
        if (searchHistory.size() == 4) {
            searchHistory.remove(0);
        }
        searchHistory.add(keyword);
        String jsonTxt = JSON.toJSON(searchHistory).toString();
        PrefsHelper.saveSearchHistory(AppApplication.getInstance(), jsonTxt);
    }

    @Override
    public void onRefresh() {
        // Page 1 as a fresh load with the current filters. The last argument is the first row's
        // ikanalyzer, or an empty string while the list is empty.
        presenter.getCategoryList(1, false, styleName, styleCode, styleType, keyword, gradeCode, subjectCode, compAdapter.getCount() > 0 ? compAdapter.getItem(0).ikanalyzer : "");
    }

    @Override
    public void renderPageByData(List<FirstPageCompBean> history, boolean isLoadMore) {
        // The keyboard is hidden on every response. A null list still goes to the adapter but does
        // not switch the panels.
        ApkFileUtils.hideSoftInput(etSearch.getWindowToken(), this);
        if (history != null) {
            ll_search_list.setVisibility(View.VISIBLE);
            ll_search_history.setVisibility(View.GONE);
        }
        compAdapter.setData(history, isLoadMore);
    }

    @Override
    public void showRefreshBar() {
        search_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                search_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // The spinner is hidden 1000 ms after the presenter reports that it is done.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                search_SwipeRefresh.setRefreshing(false);
            }
        },1000);
    }

    /**
     * @param keyword 历史记录点击回调
     */
    @Override
    public void onHistoryItemClicked(String keyword) {
        // The clicked text goes into the box with the cursor at its end. keyword is assigned even
        // when the text is empty, and page 1 reloads without the network check or the history save
        // that search does.
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }
        this.keyword = keyword;
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's cid and title open its info page.
        FirstPageCompBean item = compAdapter.getItem(position);
        openInfoPage(item.cid, item.title);
    }

    @Override
    public void onLoadMore() {
        if (compAdapter.getCount() > 0) {
            // Page here is count/10 + 1, following the refresh page of 1; 20 rows asks for
            // page 3. The last row's ikanalyzer goes along with it.
            presenter.getCategoryList(compAdapter.getCount() / 10 + 1, true, styleName, styleCode, styleType, keyword, gradeCode, subjectCode, compAdapter.getCount() > 0 ? compAdapter.getItem(compAdapter.getCount() - 1).ikanalyzer : "");
        }
    }

    @Override
    public void onTextItemClicked(CategoryBean bean) {
        hideCategoryAndGradeLayouts();
        styleName = bean.CODE_NAME;
        styleCode = bean.CODE;
        styleType = bean.CODE_TYPE;
        // A name containing 全部 clears all three style fields, so the request carries no style
        // filter. The label below still shows the picked name.
        if (!TextUtils.isEmpty(styleName) && bean.CODE_NAME.contains("全部")) {
            styleName = "";
            styleCode = "";
            styleType = "";
        }
        onRefresh();
        tv_all_style.setText(bean.CODE_NAME);
    }

    @Override
    public void onTextItemClicked(String label) {
        hideCategoryAndGradeLayouts();
        // Labels map to codes through GradeConstants.gradeCodes. An unknown label yields an empty
        // gradeCode, which is also passed to modelAdapter to mark the selection.
        if (GradeConstants.gradeCodes.containsKey(label)) {
            gradeCode = GradeConstants.gradeCodes.get(label);
        } else {
            gradeCode = "";
        }
        modelAdapter.setSelectGrade(gradeCode);
        tv_all_grade.setText(label);
        onRefresh();
    }

    @Override
    public void onCompItemClicked(int position) {
        Intent intent = new Intent(this, CompositionDetailActivity.class);
        startActivity(intent);
    }
}
