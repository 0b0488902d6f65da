/*
 * Shows a paged list of refund and after-sale records and lets the user open a record or cancel a
 * refund. SaleAfterPresenter fetches pages and answers through the SaleAfterListView methods here:
 * showRefreshBar and stopRefreshBar drive the swipe spinner, renderPageByData hands rows to the
 * adapter, and cancelBackSuccess reloads. A refresh asks for page 1 and replaces the rows, and
 * load-more derives the next page from the adapter's row count with a page size of 10. The LoadSir
 * service wraps the swipe layout to swap in an empty view, and its reload reruns the refresh.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.mylhyl.circledialog.CircleDialog;
import com.dormera.composition.R;
import com.dormera.composition.adapter.SaleAfterAdapter;
import com.dormera.composition.bean.SaleAfterBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.SaleAfterPresenter;
import app.support.ClickUtils;
import app.view.SaleAfterListView;

import java.util.List;

/**
 * 退款售后
 */
public class SaleAfterActivity extends BaseActivity implements SaleAfterAdapter.OnDetailClickListener,
        SaleAfterListView, SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener,AdapterView.OnItemClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_layout)
    View title_layout;
    @BindView(R.id.saleAfter_SwipeRefresh)
    SwipeRefreshLayout saleAfter_SwipeRefresh;
    @BindView(R.id.saleAfter_listView)
    AutoLoadListView saleAfter_listView;

    SaleAfterAdapter adapter;

    SaleAfterPresenter presenter;
    /**
     * Wraps saleAfter_SwipeRefresh so renderPageByData can switch between the list and the empty
     * callback.
     */
    LoadService loadService;

    /**
     * Bound to the thread that creates the activity. It is used only to delay hiding the spinner.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_after);
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        initViews();
    }

    private void initViews() {
        presenter = new SaleAfterPresenter(this);
        adapter = new SaleAfterAdapter(this, this);
        saleAfter_listView.setAdapter(adapter);

        tv_title.setText("退款售后");

        saleAfter_SwipeRefresh.setOnRefreshListener(this);
        saleAfter_listView.setOnLoadMoreListener(this);
        saleAfter_listView.setNoJoinPageCount(0);
        // This size of 10 matches the divisor in onLoadMore, which turns a row count into a page
        // number.
        saleAfter_listView.setPageSize(10);
        saleAfter_listView.setOnItemClickListener(this);

        loadService = LoadSir.getDefault().register(saleAfter_SwipeRefresh,
                new Callback.OnReloadListener() {

                    @Override
                    public void onReload(View v) {
                        onRefresh();
                    }
                });
        // The first load runs last, once the presenter, adapter and loadService all exist, because
        // renderPageByData uses both the adapter and loadService.
        onRefresh();
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back){
            finish();
        }
    }

    @Override
    public void showRefreshBar() {
        // View.post queues the call on the UI thread, so it still takes effect when called from
        // onCreate before the layout is attached.
        saleAfter_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                saleAfter_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // The spinner stays up for another 1000 ms after the presenter reports that it is done.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                saleAfter_SwipeRefresh.setRefreshing(false);
            }
        },1000);
    }

    @Override
    public void renderPageByData(List<SaleAfterBean> list, boolean isLoadMore) {
        adapter.setData(list, isLoadMore);
        // The empty view appears only for an empty first page. An empty load-more page keeps the
        // rows already shown and reports success.
        if (!isLoadMore && list.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }

    @Override
    public void onDetailClickedListener(int position) {
        // Rapid repeat taps are dropped, so the dialog or detail page opens only once.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        SaleAfterBean item = adapter.getItem(position);
        // Switching on a null String would throw, so rows with a null or empty state are ignored.
        if (item == null || TextUtils.isEmpty(item.state)) {
            return;
        }
        switch (item.state) {
            // Rows in state "5" get the cancel confirmation. Every other state opens
            // RefundsDetailActivity with the row passed as the "bean" extra.
            case "5"://取消退款
                showCancelDialog(position);
                break;
            default:
                Intent intent = new Intent(this, RefundsDetailActivity.class);
                intent.putExtra("bean",item);
                startActivity(intent);
                break;
        }
    }

    private void showCancelDialog(final int position) {
        final SaleAfterBean saleAfterBean = adapter.getItem(position);
        new CircleDialog.Builder(this)
                .setTitle("提示")
                .setText("确定要取消吗？")
                .setTextColor(0xFF666666)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is taken when the dialog opens, because the list may have
                        // refreshed while the dialog was open.
                        if (saleAfterBean != null) {
                            presenter.cancelBackMoney(saleAfterBean.cid,saleAfterBean.orderId,saleAfterBean.out_trade_num);
                        }
                    }
                },0).setNegative("取消",null,0xFFCCCCCC).show();
    }

    @Override
    public void onLoadMore() {
        // Load-more does nothing until a refresh has put rows in the adapter.
        if (adapter.getCount() > 0) {
            // The page number is count/10 + 1, following refresh's page 1. With 10 rows it asks
            // for page 2, and with 25 rows 25/10+1 gives page 3.
            presenter.requestSaleAfterList(adapter.getCount()/10+1,true);
        }
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        presenter.requestSaleAfterList(1,false);
    }

    @Override
    public void cancelBackSuccess() {
        showToast("取消退款成功");
        // After a successful cancel, the list reloads from page 1 and all rows are replaced.
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, UnCommentCompDetailActivity.class);
        // A row tap goes to a different page than the detail button and passes only the row's cid
        // as "compId".
        intent.putExtra("compId", adapter.getItem(position).cid);
        startActivity(intent);
    }
}
