/*
 * Shows the user's 评点卡 cards in a pull-to-refresh list that loads further pages as it scrolls.
 * onCreate binds the views and calls initView, which creates the adapter and presenter, wires the
 * listeners and the LoadSir wrapper, and starts the first load. Refreshes and page loads both go
 * through the presenter, and results arrive in parseMyPingDianCardList, which fills the adapter
 * and switches between the content and the empty state. Coming back from the buy screen with
 * RESULT_OK reloads the list from page 1.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.composition.R;
import com.dormera.composition.adapter.PingDianCardAdapter;
import com.dormera.composition.bean.MyPdCardBean;
import com.dormera.composition.bean.PingDianCard;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.PingDianCardPresenter;

import app.view.MyPingDianCardView;

import java.util.List;

public class PingDianCardActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        AutoLoadListView.OnLoadMoreListener, MyPingDianCardView, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView           tv_title;
    @BindView(R.id.rl_msg)
    RelativeLayout     rl_msg;
    @BindView(R.id.v_pd_cardRefresh)
    SwipeRefreshLayout v_pd_cardRefresh;
    @BindView(R.id.v_pdCard_listView)
    AutoLoadListView   v_pdCard_listView;
    @BindView(R.id.view_msg_tips)
    View               view_msg_tips;
    @BindView(R.id.rl_title)
    View               rl_title;


    PingDianCardPresenter presenter;
    PingDianCardAdapter   adapter;
    /**
     * Bound to the looper of the thread that constructs the activity; used only to delay hiding
     * the refresh spinner.
     */
    private Handler    handler     = new Handler();
    LoadService        loadService;

    private void initView() {
        tv_title.setText("评点卡");
        adapter = new PingDianCardAdapter(this);
        presenter = new PingDianCardPresenter(this);
        v_pdCard_listView.setAdapter(adapter);
        v_pd_cardRefresh.setOnRefreshListener(this);
        v_pdCard_listView.setOnLoadMoreListener(this);
        v_pdCard_listView.setNoJoinPageCount(0);
        // Page size 10 must stay in step with the divisor in onLoadMore, which works out the next
        // page number from the adapter count.
        v_pdCard_listView.setPageSize(10);
        v_pdCard_listView.setOnItemClickListener(this);
        // Wrapping the refresh layout lets LoadSir replace it with status views such as the empty
        // one; a reload tap runs the same page-1 refresh.
        loadService = LoadSir.getDefault().register(v_pd_cardRefresh,
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        onRefresh();
                    }
                });
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result triggers a reload, whatever the request code; the buy screen (request 23)
        // is the only one started for a result here.
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_msg, R.id.btn_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                startActivityForResult(new Intent(this, BuyCardActivity.class), 23);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_msg:
                startActivity(new Intent(this, MessageActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingdian_card);
        // Binding has to come before setUpTranslucentStatus and initView, since both use the bound
        // fields.
        ButterKnife.bind(this);
        setUpTranslucentStatus(rl_title);
        initView();
    }

    /**
     * Asks for page count/10 + 1 with isMore true, so with 20 items loaded it requests page 3.
     * Nothing is requested while the adapter is empty, so the first page only ever comes from
     * onRefresh.
     */
    @Override
    public void onLoadMore() {
        // next page number, 10 items per page
        if (adapter.getCount() > 0)
            presenter.getMyPingDianCardList((adapter.getCount() / 10) + 1, true);
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        presenter.getMyPingDianCardList(1, false);
    }

    /**
     * Left empty; this screen only uses the MyPdCardBean list.
     */
    @Override
    public void parsePingDianCardList(List<PingDianCard> data, boolean isMore) {
    }

    @Override
    public void parseMyPingDianCardList(List<MyPdCardBean> data, boolean isMore) {
        adapter.setData(data, isMore);
        // The empty view appears only when a page-1 load returns no items; an empty later page
        // keeps the current list on screen.
        if (isMore || data.size()!=0)
            loadService.showSuccess();
        else
            loadService.showCallback(EmptyCallBack.class);
    }


    @Override
    public void showRefreshBar() {
        // Posting queues the call on the view so that it runs after pending layout work, for
        // example when it is called from initView during onCreate.
        v_pd_cardRefresh.post(new Runnable() {
            @Override
            public void run() {
                v_pd_cardRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // Hides the spinner one second after the call instead of right away.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v_pd_cardRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Row taps do nothing on this screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
