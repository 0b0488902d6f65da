/*
 * Shows a paged red packet list that pulls to refresh and loads more on scroll, acting as the view
 * side of RedPackPresenter. onCreateView binds the views, then initView wires the adapter,
 * listeners and a LoadSir wrapper and requests page 1. Results come back through renderPageByData,
 * which replaces or appends rows and switches the wrapper between its empty state and content. The
 * spinner is toggled through showRefreshBar and stopRefreshBar.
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

public class UsedRedPackFragment extends BaseFragment implements RedPackListView,SwipeRefreshLayout.OnRefreshListener,
        AutoLoadListView.OnLoadMoreListener {
    @BindView(R.id.un_efficacy_SwipeRefresh)
    SwipeRefreshLayout un_efficacy_SwipeRefresh;
    @BindView(R.id.un_efficacy_listView)
    AutoLoadListView un_efficacy_listView;

    LoadService loadService;
    private Handler handler = new Handler();
    UnValidiRedPackAdapter adapter;
    RedPackPresenter presenter;

    private void initView() {
        presenter = new RedPackPresenter(this);
        adapter = new UnValidiRedPackAdapter(getContext(),true);
        un_efficacy_listView.setAdapter(adapter);
        un_efficacy_SwipeRefresh.setOnRefreshListener(this);
        un_efficacy_listView.setOnLoadMoreListener(this);
        un_efficacy_listView.setNoJoinPageCount(0);
        un_efficacy_listView.setPageSize(10);

        // LoadSir wraps the swipe-refresh container so an empty state can be shown in its place; a
        // reload from that state reruns onRefresh.
        loadService = LoadSir.getDefault().register(un_efficacy_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });

        // Requests the first page as soon as the views are wired, so every newly created view
        // starts with a fresh load.
        onRefresh();
    }

    public static UsedRedPackFragment newInstance(Bundle args) {
        UsedRedPackFragment fragment = new UsedRedPackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.un_efficacy_red_pack_frag, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // The page number is derived from the row count, assuming full pages of 10. For example,
        // 25 rows gives 25 / 10 + 1 = 3. With no rows, nothing is requested.
        if(adapter.getCount() > 0 ) {
            int pageSize = (adapter.getCount() / 10) + 1;
            // The third argument is 1 here, while ValidityRedPackFragment sends 0 in the same
            // call.
            presenter.requestRedPackList(pageSize, true,1);
        }
    }

    // 刷新数据
    @Override
    public void onRefresh() {
        showRefreshBar();
        presenter.requestRedPackList(1, false,1);
    }

    @Override
    public void renderPageByData(List<RedPackBean> dataList, boolean isLoadMore) {
        adapter.setData(dataList,isLoadMore);
        // Only an empty first page shows the empty state; an empty load-more page keeps the
        // existing rows visible.
        if(!isLoadMore && dataList.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        }else{
            loadService.showSuccess();
        }

    }

    @Override
    public void showRefreshBar() {
        // Posted so it runs after the view is laid out, because this is also reached from initView
        // while the view is still being created.
        un_efficacy_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                un_efficacy_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // The spinner is hidden one second later through the fragment's handler rather than right
        // away.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                un_efficacy_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

}
