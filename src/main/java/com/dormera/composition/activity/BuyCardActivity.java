/*
 * Shows a pull-to-refresh, auto-paging list of cards to buy and sends a chosen card to the payment
 * screen. The presenter fetches pages and answers through the list-view interface, calling
 * showRefreshBar, stopRefreshBar and parsePingDianCardList; skipToBuyCard, from the same
 * interface, starts payment. A refresh always asks for page 1 and replaces the data, while
 * load-more asks for the next page and appends it. A LoadSir service wraps the refresh layout to
 * switch between content, empty and error views, and a successful payment result closes this
 * screen with RESULT_OK.
 */
package com.dormera.composition.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.composition.R;
import com.dormera.composition.adapter.BuyCardAdapter;
import com.dormera.composition.bean.PingDianCard;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.PingDianCardPresenter;

import app.view.PingDianCardListView;

import app.support.DensityUtils;

import java.util.List;

public class BuyCardActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener, PingDianCardListView, AdapterView.OnItemClickListener {
    /**
     * Wraps the refresh layout; it must be assigned before any result reaches
     * parsePingDianCardList, which switches its state.
     */
    LoadService loadService;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.title_layout)
    View title_layout;

    @BindView(R.id.v_pd_cardRefresh)
    SwipeRefreshLayout v_pd_cardRefresh;

    @BindView(R.id.v_pdCard_listView)
    AutoLoadListView v_pdCard_listView;

    PingDianCardPresenter presenter;

    /**
     * Main-thread handler used only to delay hiding the refresh spinner.
     */
    private Handler handler = new Handler();
    BuyCardAdapter adapter;
    private void initView(){

        tv_title.setText(R.string.buy_pd_card);
        adapter = new BuyCardAdapter(this,this);
        presenter = new PingDianCardPresenter(this);
        v_pdCard_listView.setAdapter(adapter);
        v_pd_cardRefresh.setOnRefreshListener(this);
        v_pdCard_listView.setOnLoadMoreListener(this);
        v_pdCard_listView.setNoJoinPageCount(0);
        // Page size 10 matches the divisor in onLoadMore, which works out the next page number
        // from the adapter's item count.
        v_pdCard_listView.setPageSize(10);
        v_pdCard_listView.setOnItemClickListener(this);

        // Registering wraps the refresh layout in LoadSir's state container; tapping the error or
        // empty page runs onRefresh again.
        loadService = LoadSir.getDefault().register(v_pd_cardRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //加载错误页的点击事件
                BuyCardActivity.this.onRefresh();
            }
        });

        // The first load starts only after loadService is assigned, so its result can switch the
        // page state.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_pd_card);
        // Binding has to come before setUpTranslucentStatus and initView, because both use the
        // bound fields.
        ButterKnife.bind(this);
        setUpTranslucentStatus(title_layout);
        initView();
    }

    private void showTipsDialog(){
        final Dialog dialog = new Dialog(BuyCardActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(BuyCardActivity.this).inflate(R.layout.dialog_pd_card_tips, null);
        TextView v_dialog_title = (TextView)contentView.findViewById(R.id.tv_title);
        ImageView iv_dialog_close = (ImageView)contentView.findViewById(R.id.iv_close);
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        v_dialog_title.setText("评点卡使用须知");

        dialog.setContentView(contentView);
        // The layout params exist only once setContentView has attached the view; the width
        // becomes the screen width minus 30dp converted to pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(BuyCardActivity.this,30f);
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    @OnClick({R.id.rl_back,R.id.use_tips})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.use_tips:
                showTipsDialog();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Skips paging while the list is empty; the next page is count/10+1, so 20 items ask for
        // page 3 and 15 items ask for page 2.
        if(adapter.getCount()>0){
            presenter.getPingDianCardList(adapter.getCount()/10+1,true);
        }
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        // false marks a fresh load, so the adapter replaces its data instead of appending.
        presenter.getPingDianCardList(1,false);
    }

    @Override
    public void showRefreshBar() {
        // Posted to the layout's queue so the spinner is set after the current layout work,
        // including for the very first refresh started from initView.
        v_pd_cardRefresh.post(new Runnable() {
            @Override
            public void run() {
                v_pd_cardRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // Hides the spinner 1000 ms after the call, so it stays visible for about a second after a
        // load ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v_pd_cardRefresh.setRefreshing(false);
            }
        },1000);
    }

    @Override
    public void parsePingDianCardList(List<PingDianCard> list,boolean isMore) {
        adapter.setData(list,isMore);
        // Only an empty first page shows the empty view; an empty load-more page keeps the current
        // list visible.
        if(!isMore&&list.size()==0){
            loadService.showCallback(EmptyCallBack.class);
        }else {
            loadService.showSuccess();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 116 is the request code used in skipToBuyCard; a successful payment is passed up to this
        // screen's caller and this screen closes.
        if(requestCode == 116&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void skipToBuyCard(PingDianCard pingDianCard) {
        Intent intent  = new Intent(this,CardPaymentActivity .class);
        // Passing the card as an extra requires PingDianCard to be Serializable or Parcelable.
        intent.putExtra("ping_dian_bean",pingDianCard);
        startActivityForResult(intent,116);
    }
}
