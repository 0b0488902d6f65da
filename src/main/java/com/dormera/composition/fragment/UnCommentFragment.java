/*
 * Shows a pull-to-refresh, paged list of orders that OrderPresenter loads with state argument 2,
 * and lets the user change the teacher or request a refund for an order. Refresh, load-more and
 * LoadSir's reload all go through the presenter, which reports back through the OrderListView
 * callbacks such as renderPageByData and stopRefreshBar. The adapter calls back into
 * onChangeTeacher and onUnCommentClick. Both actions require teacher_state "0" and then apply a
 * 48-hour window, measured from pay_time for a teacher change and from time for a refund. A
 * successful refund reloads the list and opens SaleAfterActivity.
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
import com.mylhyl.circledialog.CircleDialog;
import com.dormera.composition.R;
import com.dormera.composition.activity.SaleAfterActivity;
import com.dormera.composition.activity.SelectTeacherActivity;
import com.dormera.composition.activity.UnCommentCompDetailActivity;
import com.dormera.composition.adapter.UnCommentAdapter;
import com.dormera.composition.bean.OrderListBean;
import com.dormera.composition.bean.UnPayOrderBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.OrderPresenter;

import app.view.OrderListView;

import app.support.ClickUtils;
import app.support.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The fragment is its own listener for swipe refresh, list load-more, item clicks and the
 * adapter's action callbacks, and it is also the view that OrderPresenter reports to.
 */
public class UnCommentFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener,
 AutoLoadListView.OnLoadMoreListener,
    OrderListView, UnCommentAdapter.OnUnCommentActionListener, AdapterView.OnItemClickListener {
    /**
     * Bound in onCreateView. This is also the view LoadSir wraps to switch between the empty and
     * success states.
     */
    @BindView(R.id.un_comment_SwipeRefresh)
    SwipeRefreshLayout un_comment_SwipeRefresh;

    @BindView(R.id.un_comment_listView)
    AutoLoadListView un_comment_listView;

    /**
     * adapter, orderPresenter and loadService are all created in initListView, so every callback
     * below assumes onCreateView has already run.
     */
    UnCommentAdapter adapter;
    OrderPresenter orderPresenter;
    LoadService loadService;

    public static UnCommentFragment newInstance(Bundle bundle) {
        UnCommentFragment fragment = new UnCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created together with the fragment, so it posts to the looper of the thread that constructed
     * the fragment; it is used only to delay hiding the spinner.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.un_comment_frag, container, false);
        // Must run before initListView, which uses both bound views.
        ButterKnife.bind(this, rootView);
        initListView();
        return rootView;
    }

    private void initListView() {

        orderPresenter = new OrderPresenter(this);
        adapter = new UnCommentAdapter(getContext(), this);
        un_comment_listView.setAdapter(adapter);
        un_comment_SwipeRefresh.setOnRefreshListener(this);

        un_comment_listView.setOnLoadMoreListener(this);
        // Page size 10 matches the divisor onLoadMore uses to work out the next page number.
        un_comment_listView.setNoJoinPageCount(0);
        un_comment_listView.setPageSize(10);
        //设置item点击事件
        un_comment_listView.setOnItemClickListener(this);
        // A reload from LoadSir's status view calls onRefresh, the same path as a pull-to-refresh.
        loadService = LoadSir.getDefault().register(un_comment_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });
        // Requests page 1 at once, so the list starts loading as soon as the view is created.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Load-more is skipped on an empty list, because the first page comes only from onRefresh.
        // The next page is count / 10 + 1 using integer division: 10 items gives page 2, 20 gives
        // 3, and 15 also gives 2.
        if (adapter.getCount() > 0) {
            orderPresenter.requestOrderStateList(
                adapter.getCount() / 10 + 1, true, 2);
        }
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        // Passes page 1 with isLoadMore false, which lets renderPageByData show the empty state
        // when no rows come back.
        orderPresenter.requestOrderStateList(1, false, 2);
    }

    @Override
    public void renderPageByData(List<OrderListBean> adapterList, boolean isLoadMore) {
        adapter.setData(adapterList, isLoadMore);
        // The empty view appears only when a first page has no rows; an empty load-more page
        // leaves the list showing.
        if (!isLoadMore && adapterList.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }

    @Override
    public void showRefreshBar() {
        // Posted so that setRefreshing runs after the layout is attached, not during onCreateView.
        un_comment_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                un_comment_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // Hides the spinner one second after the presenter reports completion.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                un_comment_SwipeRefresh.setRefreshing(false);
            }
        }, 1000L);
    }

    @Override
    public void onChangeTeacher(int position) {
        OrderListBean item = adapter.getItem(position);
        String teacher_state = item.teacher_state;
        // Only teacher_state "0" permits a change; null, empty or any other value shows the toast
        // instead.
        if (!TextUtils.isEmpty(teacher_state) && "0".equals(teacher_state)) {
            // 检查是否允许更换老师
            if (checkTeacherChangeAllowed(item)) {
                Intent intent = new Intent(getContext(), SelectTeacherActivity.class);
                intent.putExtra("type", "changeTeacher");
                // specialPrice is added only when the order has a name and its price is neither
                // "0" nor "0.0".
                if (!StringUtils.isEmpty(item.name)) {
                    if (!item.price.equals("0") && !item.price.equals("0.0")) {
                        intent.putExtra("specialPrice", item.price);
                    }
                }
                intent.putExtra("bean", item);
                startActivity(intent);
            }
        } else {
            showErrorImageToast("老师已经在批改作文了");
        }
    }

    /**
     * Shared parser for pay_time and time, in the form year-month-day hour:minute with no seconds.
     * SimpleDateFormat keeps internal state, so it must stay on a single thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Returns false and shows a toast when less than 172800000 ms (48 hours) has passed since
     * pay_time; an empty pay_time returns true. If parsing fails, pay_stamp stays 0, so the
     * difference is the whole current time and the change is allowed. Example: paid 47 hours ago
     * gives 169200000 < 172800000, so the change is refused.
     */
    private boolean checkTeacherChangeAllowed(OrderListBean item) {
        String pay_time = item.pay_time;
        if (!StringUtils.isEmpty(pay_time)) {
            long pay_stamp = 0;
            long time = System.currentTimeMillis();
            try {
                pay_stamp = dateFormat.parse(pay_time).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 48 小时
            if (time - pay_stamp < 172800000L) {
                showErrorImageToast("作文提交48小时内禁止更换教师");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onUnCommentClick(int position) {
        // Returns early when ClickUtils reports a rapid repeat, so a double tap cannot open two
        // dialogs.
        if(ClickUtils.isFastDoubleClick()){
            return;
        }
        String teacher_state = adapter.getItem(position).teacher_state;
        if (!TextUtils.isEmpty(teacher_state) && "0".equals(teacher_state)) {
            OrderListBean item = adapter.getItem(position);
            // orderTime starts at the current time, so a time that fails to parse gives a
            // difference near 0 and leads to the review-period dialog, not the refund one.
            long orderTime = System.currentTimeMillis();
            long currentTime = System.currentTimeMillis();
            try {
                orderTime = dateFormat.parse(item.time).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // More than 48 hours since time opens the refund confirmation, and exactly 48 hours or
            // less opens the waiting dialog. Example: 50 hours gives 180000000 > 172800000, so the
            // refund dialog opens.
            if (currentTime - orderTime > 172800000L) {
                showRefundConfirmDialog(position);
            } else {
                // 点评期作文
                showReviewPeriodDialog();
            }
        } else {
            showErrorImageToast("老师已经在批改作文了");
        }
    }

    /**
     * 点评期作文
     */
    private void showReviewPeriodDialog() {
        new CircleDialog.Builder(getActivity())
            .setTitle("提示")
            .setText("作文已进入点评环节，48小时后才可以申请退款哦！")
            .setTextColor(0xff666666)
            .setPositive("我知道了", null, 0).show();
    }

    /**
     * 可申请退款，但是需要提示点评老师可能已经在批改作文了
     */
    private void showRefundConfirmDialog(int position) {
        // The item is read when the dialog opens and held as final for the positive button's
        // listener.
        final OrderListBean item = adapter.getItem(position);
        new CircleDialog.Builder(getActivity())
            .setTitle("提示")
            .setText("老师已经在加急点评了，确定不再等等了吗？")
            .setTextColor(0xff666666)
            .setPositive("坚持退款", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the order taken when the dialog opened because the list may have been
                    // refreshed while the dialog was open. A null item skips the request.
                    if (item != null) {
                        orderPresenter.requestBackMoney(item.cid, item.orderId, item.out_trade_num);
                    }
                }
            }, 0xffcccccc).setNegative("取消", null, 0).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen and passes the order's cid under the key "compId".
        Intent intent = new Intent(getContext(), UnCommentCompDetailActivity.class);
        intent.putExtra("compId", adapter.getItem(position).cid);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests page 1 each time the fragment resumes, so changes made on the
        // teacher-selection, detail or after-sale screens show up on return.
        onRefresh();
    }

    /**
     * Part of OrderListView that this list does not use; changeTeacherSuccess and
     * deleteCompSuccess below are left empty as well.
     */
    @Override
    public void renderPageByUnPayData(List<UnPayOrderBean> adapterList, boolean isLoadMore) {

    }

    @Override
    public void changeTeacherSuccess() {

    }

    @Override
    public void deleteCompSuccess() {

    }

    /**
     * 退款成功
     */
    @Override
    public void requestBackSuccess() {
        // Reloads page 1 and then opens SaleAfterActivity; onResume requests page 1 again when the
        // user comes back.
        onRefresh();
        startActivity(new Intent(getContext(), SaleAfterActivity.class));
    }

}
