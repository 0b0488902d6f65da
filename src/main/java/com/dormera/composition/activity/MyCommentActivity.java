/*
 * Lists the user's own reviews with pull-to-refresh and scroll paging, and opens a detail screen
 * for a tapped row. Requests go through CommentPresenter: onRefresh asks for page 1, and
 * onLoadMore asks for the page after the rows already loaded. The presenter answers through
 * renderPageByData and stopRefreshBar. A LoadSir service around the refresh layout switches
 * between the list and an empty-state view.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.composition.R;
import com.dormera.composition.adapter.MyCommentListAdapter;
import com.dormera.composition.bean.MyCommentBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.CommentPresenter;

import app.view.MyCommentListView;

import java.util.List;

public class MyCommentActivity extends BaseActivity implements AdapterView.OnItemClickListener, MyCommentListView, SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener {

    // 关联表
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_comment_SwipeRefresh)
    SwipeRefreshLayout my_comment_SwipeRefresh;
    @BindView(R.id.my_comment_listView)
    AutoLoadListView my_comment_listView;
    @BindView(R.id.cate_title)
    View cate_title;

    MyCommentListAdapter adapter;
    CommentPresenter presenter;
    LoadService loadService;

    /**
     * Created along with the activity on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    private Handler handler = new Handler();

    // 注册点击事件
    @OnClick(value = {R.id.rl_back})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                finish();

                break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);
        setUpTranslucentStatus(cate_title);

        initView();
    }

    private void initView() {

        presenter = new CommentPresenter(this);

        tv_title.setText("我的评价");

        adapter = new MyCommentListAdapter(this);
        my_comment_listView.setAdapter(adapter);
        my_comment_listView.setOnItemClickListener(this);
        my_comment_SwipeRefresh.setOnRefreshListener(this);
        my_comment_listView.setOnLoadMoreListener(this);

        my_comment_listView.setNoJoinPageCount(0);
        my_comment_listView.setPageSize(presenter.pageSize);

        // Tapping reload on the empty-state view reruns onRefresh, which asks for page 1 again.
        loadService = LoadSir.getDefault().register(my_comment_SwipeRefresh,  new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                onRefresh();
            }

        });

        onRefresh();
    }

    // 打开评价详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CommentDetailActivity.class);
        // Passes the pid of the review at the tapped position to CommentDetailActivity under the
        // key "pid".
        intent.putExtra("pid", adapter.getItem(position).pid);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        presenter.requestMyCommentList(1, false);
    }

    @Override
    public void stopRefreshBar() {
        // The spinner stays visible for one extra second after the presenter reports that the load
        // has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                my_comment_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void showRefreshBar() {
        // The change is posted rather than set directly, so the first call, made from initView
        // during onCreate, takes effect once the view's queue runs.
        my_comment_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                my_comment_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void onLoadMore() {
        if (adapter.getCount() > 0) {
            // With a pageSize of 10 and 30 loaded rows, this asks for page 4. Nothing is requested
            // while the list is empty.
            presenter.requestMyCommentList(adapter.getCount() / presenter.pageSize + 1, true);
        }
    }

    @Override
    public void renderPageByData(List<MyCommentBean> dataList, boolean isPaging) {
        adapter.setData(dataList, isPaging);
        // An empty first page shows the empty-state view. An empty later page keeps the list on
        // screen.
        if (!isPaging && dataList.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }
}
