/*
 * Lists compositions awaiting upload or payment, with pull to refresh, load more, and per-row
 * actions for delete, edit, a dropdown menu and payment. OrderPresenter is the data source:
 * requestUnPayStateList pages arrive through renderPageByUnPayData, and deleteCompSuccess reloads
 * page 1 after a deletion. The list refreshes on creation and again on every onResume, so
 * returning from the edit, payment or detail screens shows current data. Tapping a row opens its
 * detail screen by composition id.
 */
package com.dormera.composition.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.composition.R;
import com.dormera.composition.activity.PaymentActivity;
import com.dormera.composition.activity.ReEditCompActivity;
import com.dormera.composition.activity.UnCommentCompDetailActivity;
import com.dormera.composition.adapter.WaitUploadAdapter;
import com.dormera.composition.bean.OrderListBean;
import com.dormera.composition.bean.PayTransfer;
import com.dormera.composition.bean.UnPayOrderBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;
import com.dormera.composition.widget.DownMenuPopup;

import app.presenter.OrderPresenter;

import app.view.OrderListView;

import java.util.List;

public class WaitUploadFragment extends BaseFragment implements WaitUploadAdapter.WaitUploadListener,
        OrderListView, SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener,
        DownMenuPopup.PopupActionListener, AdapterView.OnItemClickListener {
    @BindView(R.id.wait_upload_SwipeRefresh)
    SwipeRefreshLayout wait_upload_SwipeRefresh;
    @BindView(R.id.wait_upload_listView)
    AutoLoadListView wait_upload_listView;
    LoadService loadService;
    private Handler handler = new Handler();
    WaitUploadAdapter adapter;
    OrderPresenter presenter;
    private DownMenuPopup downMenuPopup;

    private void initView() {
        presenter = new OrderPresenter(this);
        // The adapter gets this fragment as its WaitUploadListener, so row actions call back into
        // this fragment.
        adapter = new WaitUploadAdapter(getContext(),this);
        wait_upload_listView.setAdapter(adapter);
        wait_upload_SwipeRefresh.setOnRefreshListener(this);
        wait_upload_listView.setOnLoadMoreListener(this);
        wait_upload_listView.setNoJoinPageCount(0);
        wait_upload_listView.setPageSize(10);
        wait_upload_listView.setOnItemClickListener(this);

        // LoadSir's reload action reuses onRefresh, so an empty screen can be retried.
        loadService = LoadSir.getDefault().register(wait_upload_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });

        onRefresh();
    }

    public static WaitUploadFragment newInstance(Bundle args) {
        WaitUploadFragment fragment = new WaitUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void deleteCompSuccess() {
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wait_upload_frag, container, false);
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDeleteClicked(final int id) {
        // The argument is used as an adapter position, and the composition is deleted by that
        // row's cid.
        presenter.deleteCompositionById(adapter.getItem(id).cid);
    }

    @Override
    public void onDownIconClick(int position, View view) {
        // A new popup is created on each tap, bound to this row's position and to this fragment as
        // its action listener. The last flag is true only when the row's comType equals "0"; a
        // null comType gives false.
        downMenuPopup = new DownMenuPopup(getActivity(), position,this,"0".equals(adapter.getItem(position).comType));
        downMenuPopup.showPopupWindow(view);
    }

    @Override
    public void onEditClicked(int position) {
        Intent intent = new Intent(getContext(), ReEditCompActivity.class);
        // The whole row bean goes to ReEditCompActivity along with uploadType 2, started for a
        // result with request code 333.
        intent.putExtra("bean", adapter.getItem(position));
        intent.putExtra("uploadType", 2);
        startActivityForResult(intent, 333);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), UnCommentCompDetailActivity.class);
        // Only the composition id is passed, and the detail screen is started without waiting for
        // a result.
        intent.putExtra("compId",adapter.getItem(position).cid);
        startActivity(intent);
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        if(adapter.getCount() > 0 ) {
            // The next page comes from the row count at 10 rows per page: 12 rows gives 12 / 10 +
            // 1 = 2. Nothing is requested while the list is empty.
            int pageSize = (adapter.getCount() / 10) + 1;
            presenter.requestUnPayStateList(pageSize, true,0);
        }
    }

    // 刷新数据
    @Override
    public void onRefresh() {
        showRefreshBar();
        presenter.requestUnPayStateList(1,false,0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume; on first display this follows the load already started
        // from onCreateView.
        onRefresh();
    }

    @Override
    public void onUploadClick(int position) {
        UnPayOrderBean bean = adapter.getItem(position);
        PayTransfer transfer = new PayTransfer();
        transfer.teacherBean.tid = bean.tid;
        transfer.teacherBean.url = bean.turl;
        transfer.teacherBean.name = bean.tname;
        // An empty or null price falls back to "38.00", and hasTeacher is true only when the row
        // has a non-empty tid.
        transfer.teacherBean.price = TextUtils.isEmpty(bean.price) ? "38.00" : bean.price;
        transfer.compTitle = bean.title;
        transfer.hasTeacher = !TextUtils.isEmpty(bean.tid);
        transfer.buyType = "com";
        transfer.compId = bean.cid;
        Intent intent = new Intent(getContext(), PaymentActivity.class);
        // PaymentActivity receives the transfer as "bean" and "order" as its "from" extra, and is
        // started with request code 111.
        intent.putExtra("bean", transfer);
        intent.putExtra("from", "order");
        startActivityForResult(intent, 111);
    }

    @Override
    public void renderPageByData(List<OrderListBean> dataList, boolean isLoadMore) {

    }

    @Override
    public void renderPageByUnPayData(List<UnPayOrderBean> dataList, boolean isLoadMore) {
        adapter.setData(dataList,isLoadMore);
        // Same rule as the red packet lists: only an empty first page shows the empty state.
        if(!isLoadMore && dataList.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        }else{
            loadService.showSuccess();
        }

    }

    @Override
    public void changeTeacherSuccess() {

    }

    @Override
    public void requestBackSuccess() {

    }

    @Override
    public void showRefreshBar() {
        // Posted so it runs after layout, since onRefresh reaches this from initView inside
        // onCreateView.
        wait_upload_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                wait_upload_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // The spinner stays up for one more second before the handler turns it off.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wait_upload_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);

    }

}
