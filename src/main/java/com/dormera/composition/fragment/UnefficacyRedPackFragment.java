/*
 * Shows a pull-to-refresh, paged list of red packs that RedPackPresenter loads with type argument
 * 2. Refresh asks for page 1, load-more works out the next page from the adapter's count, and the
 * presenter answers through renderPageByData and stopRefreshBar. LoadSir wraps the refresh layout
 * so it can show an empty view when the first page has no rows, and it calls onRefresh when asked
 * to reload.
 */
package com.dormera.composition.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.composition.R;
import com.dormera.composition.adapter.UnValidiRedPackAdapter;
import com.dormera.composition.bean.RedPackBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.RedPackPresenter;

import app.view.RedPackListView;

import java.util.List;

public class UnefficacyRedPackFragment extends BaseFragment implements RedPackListView
        , SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener {
    @BindView(R.id.un_efficacy_SwipeRefresh)
    SwipeRefreshLayout un_efficacy_SwipeRefresh;

    @BindView(R.id.un_efficacy_listView)
    AutoLoadListView un_efficacy_listView;

    UnValidiRedPackAdapter adapter;
    RedPackPresenter presenter;
    LoadService loadService;

    public static UnefficacyRedPackFragment newInstance(Bundle bundle) {
        UnefficacyRedPackFragment fragment = new UnefficacyRedPackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.un_efficacy_red_pack_frag, container, false);
        ButterKnife.bind(this, rootView);
        initListView();
        return rootView;
    }

    private void initListView() {

        presenter = new RedPackPresenter(this);
        adapter = new UnValidiRedPackAdapter(getContext(), false);
        un_efficacy_listView.setAdapter(adapter);
        un_efficacy_SwipeRefresh.setOnRefreshListener(this);

        un_efficacy_listView.setOnLoadMoreListener(this);
        un_efficacy_listView.setNoJoinPageCount(0);
        // Must match the divisor 10 in onLoadMore.
        un_efficacy_listView.setPageSize(10);
        loadService = LoadSir.getDefault()
                .register(un_efficacy_SwipeRefresh, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        onRefresh();
                    }
                });
        // The first load starts here, as soon as the view is built; unlike the order list, there
        // is no reload in onResume.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // No load-more happens until the first page has rows. The next page is count / 10 + 1, so
        // 30 items asks for page 4.
        if (adapter.getCount() > 0) {
            presenter.requestRedPackList(adapter.getCount() / 10 + 1, true, 2);
        }
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        // isLoadMore false marks this as a first page for the empty check in renderPageByData.
        presenter.requestRedPackList(1, false, 2);
    }

    @Override
    public void renderPageByData(List<RedPackBean> datas, boolean isLoadMore) {
        adapter.setData(datas, isLoadMore);
        // The empty state appears only for an empty first page; an empty later page keeps the rows
        // already shown.
        if (!isLoadMore && datas.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }

    @Override
    public void showRefreshBar() {
        // Posted so that setRefreshing runs once the layout is attached.
        un_efficacy_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                un_efficacy_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // Hides the spinner one second after the presenter finishes, on the looper of the thread
        // that created the fragment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                un_efficacy_SwipeRefresh.setRefreshing(false);
            }
        }, 1000L);
    }
}
