/*
 * Shows a searchable, grade-filtered list of teachers, with row 0 serving as an entry for
 * uploading a composition without choosing a teacher. Each query goes to TeacherListPresenter with
 * a page number, the current gradeCode and the search text, and the presenter answers through
 * renderPageByData. The grade panel, keyword search and pull-to-refresh all restart at page 1,
 * while load-more asks for the next page. Whenever a result arrives and guide 4 is not flagged,
 * guide 04 is shown on the filter button; its dismissal leads to guide 05 on the first visible
 * row.
 */
package com.dormera.composition.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.activity.SelectUploadWayActivity;
import com.dormera.composition.activity.TeacherDetailInfoActivity;
import com.dormera.composition.adapter.SearchTeacherAdapter;
import com.dormera.composition.adapter.SearchTeacherGradeAdapter;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.util.AndroidUtils;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.TeacherListPresenter;

import app.view.TeacherFavoriteView;

import app.support.AnimationHelper;
import app.support.GradeConstants;
import app.support.GuideHelper;

import java.util.Arrays;
import java.util.List;

public class CorrectCompFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, SearchTeacherGradeAdapter.GradeClickListener,
        TeacherFavoriteView, SwipeRefreshLayout.OnRefreshListener,
        AutoLoadListView.OnLoadMoreListener, GuideHelper.GuideListener{

    /**
     * Used only to delay hiding the spinner; it is bound to the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();
    SearchTeacherAdapter adapter;
    @BindView(R.id.comp_SwipeRefresh)
    SwipeRefreshLayout comp_SwipeRefresh;
    @BindView(R.id.comp_listView)
    AutoLoadListView comp_listView;
    @BindView(R.id.rl_filtrate)
    RelativeLayout rl_filtrate;
    @BindView(R.id.iv_select_icon)
    ImageView iv_select_icon;
    @BindView(R.id.ll_grade_layout)
    LinearLayout ll_grade_layout;
    @BindView(R.id.gv_grade)
    GridView gv_grade;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;

    SearchTeacherGradeAdapter gradeAdapter;
    /**
     * Labels for the grade panel; onTextItemClicked maps the last three to codes and anything
     * else, including the first label, to an empty code.
     */
    private String gradeNames[] = {"全部年级", "小学", "初中", "高中",};
    TeacherListPresenter presenter;
    String searchKeyword = "";
    /**
     * Sent with every page request; the empty value is what the first, all-grades label selects.
     */
    String gradeCode = "";
    private AnimationHelper animator;
    /**
     * Passed to the upload screen when there is no item at position 1; only its price is set, to
     * 38.00.
     */
    SearchTeacherBean placeholderBean = null;

    public CorrectCompFragment() {
        // Required empty public constructor
    }

    /**
     * Acts only if the panel is open, and re-enables the list that toggleGradeLayout disabled.
     */
    private void hideGradeLayout() {
        if (ll_grade_layout.getVisibility() == View.VISIBLE) {
            comp_listView.setEnabled(true);
            animator.fadeOut(ll_grade_layout, 200, 0);
        }
    }

    private void initView() {
        presenter = new TeacherListPresenter(this);
        animator = new AnimationHelper();
        adapter = new SearchTeacherAdapter(getActivity());

        gradeAdapter = new SearchTeacherGradeAdapter(getActivity(), this);
        gv_grade.setAdapter(gradeAdapter);
        gradeAdapter.setData(Arrays.asList(gradeNames));

        comp_listView.setAdapter(adapter);
        comp_listView.setOnItemClickListener(this);

        int marginTop = marginTopValue();
        title_layout.setPadding(0, marginTop, 0, 0);

        placeholderBean = new SearchTeacherBean();
        placeholderBean.price = "38.00";

        comp_SwipeRefresh.setOnRefreshListener(this);
        comp_listView.setOnLoadMoreListener(this);
        comp_listView.setNoJoinPageCount(1);
        comp_listView.setPageSize(presenter.PAGE_SIZE);

        // Losing focus hides the cursor; tapping the field in onClick shows it again.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    comp_listView.setFocusable(true);
                    et_search.clearFocus();
                    et_search.setCursorVisible(false);
                }
            }
        });

        // Only the keyboard's search action runs a query, after closing the grade panel and the
        // keyboard; returning true consumes that action, while other actions fall through.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideGradeLayout();
                    AndroidUtils.hideKeyboard(et_search);
                    searchTeachers(v.getText().toString());
                    return true;
                }
                return false;
            }
        });


        // 如果有年级信息，先按照年级检索一次
        PingDianUser pingDianUser = AppApplication.getInstance().getUserInfo();
        // isUserLogin is checked first, so pingDianUser.grade is read only for a logged-in user;
        // an unknown grade leaves gradeCode empty for the first load.
        if (isUserLogin() && GradeConstants.GRADE_CODES.containsKey(pingDianUser.grade)){
            gradeCode = GradeConstants.GRADE_CODES.get(pingDianUser.grade);
        }
        onRefresh();
    }

    /**
     * A keyword search drops the grade filter: gradeCode is reset to empty before page 1 is
     * requested with the typed text.
     */
    private void searchTeachers(String value) {
        if (TextUtils.isEmpty(value)) {
            searchKeyword = "";
        } else {
            searchKeyword = value;
        }
        gradeCode = "";
        presenter.getTeacherList(1, false, gradeCode, value);
    }

    /**
     * Opening the panel disables the list so taps under it do not reach the rows; both directions
     * fade over 200 ms with no delay.
     */
    private void toggleGradeLayout() {
        if (ll_grade_layout.getVisibility() == View.VISIBLE) {
            comp_listView.setEnabled(true);
            animator.fadeOut(ll_grade_layout, 200, 0);
        } else {
            comp_listView.setEnabled(false);
            animator.fadeIn(ll_grade_layout, 200, 0);
        }
    }


    /**
     * Returns the first visible child of the list, or null when there is none, as the anchor for
     * guide 05.
     */
    public View getListViewItem() {
        return comp_listView.getChildAt(0);
    }



    @OnClick({R.id.rl_filtrate, R.id.ll_grade_layout, R.id.et_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_filtrate:
                toggleGradeLayout();
                break;
            case R.id.ll_grade_layout:
                // A tap on the open grade panel itself, outside its grid, closes it.
                hideGradeLayout();
                break;
            case R.id.et_search:
                et_search.setCursorVisible(true);
                et_search.requestFocus();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_correct_comp, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Row 0 starts an upload without a chosen teacher and only proceeds when checkLogin
        // passes. It sends the item at position 1 when the adapter holds more than one row, else
        // placeholderBean, and waits for a result with code 111. Any other row opens that
        // teacher's detail screen.
        if (position == 0) {
            if (checkLogin()){
                Intent intent = new Intent(getActivity(), SelectUploadWayActivity.class);
                intent.putExtra("hasTeacher", false);
                intent.putExtra("bean", adapter.getCount() > 1 ? adapter.getItem(1) : placeholderBean);
                startActivityForResult(intent, 111);
            }
        } else {
            Intent intent = new Intent(getContext(), TeacherDetailInfoActivity.class);
            intent.putExtra("hasTeacher", true);
            intent.putExtra("bean", adapter.getItem(position));
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore() {
        if (adapter.getCount() > 0) {
            // With a page size of 10 and 21 rows, 21 / 10 + 1 asks for page 3, keeping the current
            // grade and whatever text is in the field.
            presenter.getTeacherList(adapter.getCount() / (presenter.PAGE_SIZE) + 1,
                    true, gradeCode, TextUtils.isEmpty(et_search.getText().toString()) ? "" : et_search.getText().toString());
        }
    }

    public void onRefresh() {
        // The keyword is read from the field rather than from searchKeyword, so text typed but not
        // yet submitted is included.
        presenter.getTeacherList(1, false, gradeCode, TextUtils.isEmpty(et_search.getText().toString()) ? "" : et_search.getText().toString());
    }

    @Override
    public void onSceneFourDismiss() {
        // Guide 05 needs a row to anchor on, so it is skipped while the adapter is empty.
        if (adapter.getCount() >= 1) {
            GuideHelper.btnGuide05(getListViewItem(), getActivity());
        }

    }

    @Override
    public void onTextItemClicked(String value) {
        hideGradeLayout();
        // Each of the three grade labels maps to a two-letter code, and any other label clears the
        // filter. Unlike searchTeachers, the typed keyword is kept and combined with the chosen
        // grade.
        if ("小学".equals(value)) {
            gradeCode = "xx"; //小学
        } else if ("初中".equals(value)) {
            gradeCode = "cz"; //初中
        } else if ("高中".equals(value)) {
            gradeCode = "gz";// 高中
        } else {
            gradeCode = "";
        }

        searchKeyword = et_search.getText().toString();
        presenter.getTeacherList(1, false, gradeCode, searchKeyword);
    }


    @Override
    public void deleteSuccess() {

    }

    @Override
    public void renderPageByData(List<SearchTeacherBean> list, boolean loadMore) {
        adapter.setData(list, loadMore);
        // Guide 04 is shown whenever getGuideInfoByType(4) is false. This fragment is passed as
        // the listener, so the guide's dismissal calls onSceneFourDismiss.
        if (!GuideHelper.getGuideInfoByType(4)) {
            GuideHelper.btnGuide04(rl_filtrate, getActivity(), this);
        }
    }


    @Override
    public void showRefreshBar() {
        // Queued on the swipe layout's message queue, so it runs on the UI thread once the view is
        // attached.
        comp_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                comp_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // Hides the spinner one second after this is called.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                comp_SwipeRefresh.setRefreshing(false);
            }
        }, 1 * 1000); // 1s之后自动消失
    }

}
