/*
 * Shows the user's bills in a paged list with pull-to-refresh and load-more, and opens a detail
 * screen when a row is tapped. The presenter fetches pages and answers through the BillsListView
 * methods showRefreshBar, stopRefreshBar and renderPageByData. A refresh requests page 1 and
 * replaces the adapter's data, while later pages are appended. An empty first page switches the
 * LoadSir view to its empty state, and a tap on that state refreshes again.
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
import com.dormera.composition.adapter.BillListAdapter;
import com.dormera.composition.bean.BillsBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.MessageListPresenter;
import app.view.BillsListView;

import java.util.List;

public class BillsActivity extends BaseActivity implements BillsListView, AutoLoadListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bills_SwipeRefresh)
    SwipeRefreshLayout bills_SwipeRefresh;
    @BindView(R.id.bills_listView)
    AutoLoadListView bills_listView;
    @BindView(R.id.cate_title)
    View cate_title;
    MessageListPresenter presenter;
    BillListAdapter adapter = null;
    LoadService loadService;
    @OnClick(R.id.rl_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }

    private void initViews() {
        presenter = new MessageListPresenter(this);
        tv_title.setText("账单");
        adapter = new BillListAdapter(this);
        bills_listView.setAdapter(adapter);
        bills_listView.setOnLoadMoreListener(this);
        bills_SwipeRefresh.setOnRefreshListener(this);

        bills_listView.setPageSize(presenter.PAGE_SIZE);
        bills_listView.setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bills);
        ButterKnife.bind(this);
        setUpTranslucentStatus(cate_title);
        initViews();
        loadService = LoadSir.getDefault().register(bills_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A tap on a LoadSir state view, such as the empty state, reruns the page-1
                // request.
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        presenter.requestMessageList(1, false);
    }

    @Override
    public void onLoadMore() {
        if (adapter.getCount() > 0) {
            // The next page number comes from the rows already loaded. If PAGE_SIZE were 10 and 20
            // rows were shown, page 3 is requested. Nothing is requested while the list is empty,
            // so load-more cannot start before a refresh fills it.
            presenter.requestMessageList(adapter.getCount() / presenter.PAGE_SIZE + 1, true);
        }
    }

    @Override
    public void showRefreshBar() {
        // Posted to the view's queue so that setRefreshing runs after the current layout pass,
        // even when this is called from onCreate.
        bills_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                bills_SwipeRefresh.setRefreshing(true);
            }
        });

    }

    @Override
    public void stopRefreshBar() {
        // The spinner is hidden after a fixed 1000 ms delay, so it stays visible at least that
        // long after the data arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bills_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void renderPageByData(List<BillsBean> clueBeans, boolean needAppendData) {
        adapter.setData(clueBeans, needAppendData);
        // The empty state is shown only when a refresh, not an append, returns no rows. An empty
        // load-more page keeps the existing list on screen.
        if (needAppendData == false && clueBeans.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, BillsDetailActivity.class);
        // BillsDetailActivity reads this BillsBean back as a Serializable extra under the same
        // key.
        intent.putExtra("bean", adapter.getItem(position));
        startActivity(intent);
    }

    /**
     * Created when the activity is constructed on the main thread, so the delayed runnables touch
     * views on that thread.
     */
    private Handler handler = new Handler();
}
