/*
 * Lists VIP products in rows of three, keeps track of the single selected product and starts
 * payment for it. initData asks the presenter for products and shows a loading dialog.
 * updateVipProductData receives the result, shows the expiry state, groups the products into rows
 * and builds the adapter. Each product cell carries its product as a view tag, which lets the
 * click handler and clearProductSelection find cells by product. A paid result posts a reload
 * message on EventBus and closes the screen with RESULT_OK.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dormera.composition.R;
import com.dormera.composition.bean.H5Bean;
import com.dormera.composition.bean.VipProductBean;
import com.dormera.composition.bean.event.ReloadWebMsg;

import app.presenter.VipProductPresenter;

import app.view.VipProductView;

import app.support.Logger;
import app.support.PrefsHelper;

import adapter.CommonRecyclerAdapter;
import adapter.RecyclerViewHolder;

import app.config.AppConstants;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuyVipActivity extends BaseActivity implements VipProductView, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_time_desc)
    TextView tvEndTimeDesc;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_header_img)
    TextView tvUserHeaderImg;
    @BindView(R.id.rv_vip_products)
    RecyclerView rvVipProducts;
    @BindView(R.id.rl_buy_top)
    RelativeLayout rlBuyTop;

    private Unbinder unbinder;
    /**
     * The product handed to payment; set by a cell click, or set to row 0's left product the first
     * time that row binds with nothing selected.
     */
    private VipProductBean.VlistBean selectedProduct = null;
    /**
     * Set from the expiry time in updateVipProductData and read by updateHeaderSelected.
     */
    private boolean vipExpired = false;
    private VipProductPresenter presenter;
    CommonRecyclerAdapter productAdapter;
    /**
     * Flat list from the last non-empty response; it stays null until products arrive, which
     * clearProductSelection checks.
     */
    List<VipProductBean.VlistBean> products;
    /**
     * Rows of up to three products built by groupProductsIntoRows; these are the adapter's items.
     */
    List<List<VipProductBean.VlistBean>> productRows;

    /**
     * Splits the flat list into rows using ceiling division: 7 products give 7/3 = 2, plus 1 for
     * the remainder, so 3 rows holding indices 0-2, 3-5 and 6. An empty list gives no rows.
     */
    private void groupProductsIntoRows(List<VipProductBean.VlistBean> products){
        int productCount = products.size();
        int rowCount = products.size()/3;
        if(products.size()%3!=0){
            rowCount+=1;
        }

        productRows = new ArrayList<>();

        for (int i = 0;i<rowCount;i++){
            List<VipProductBean.VlistBean> row  = new ArrayList<>();
            // The first slot always exists, because i*3 stays below the count for every i <
            // rowCount.
            row.add(products.get(i*3));
            if(i*3+1<productCount){
                row.add(products.get(i*3+1));
            }
            if(i*3+2<productCount){
                row.add(products.get(i*3+2));
            }
            productRows.add(row);
        }
    }

    /**
     * Parses the full date-time text in the device's default time zone; returns true only when
     * that time lies before now, and false when parsing fails.
     */
    private boolean isExpired(String time) {
        boolean flag = false;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(time);
            if (date.getTime() < System.currentTimeMillis()) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * Sets the selected style only for a logged-in user whose VIP is not expired; it never clears
     * the style, which initData turns off.
     */
    private void updateHeaderSelected() {
        if (isUserLogin()) {
            if (!vipExpired) {
                tvUserHeaderImg.setSelected(true);
                rlBuyTop.setSelected(true);
            }
        }
    }

    void initData() {
        tvUserName.setText(PrefsHelper.getUserInfo(this).nickname);
        // The header starts unselected until updateHeaderSelected sees an unexpired VIP.
        tvUserHeaderImg.setSelected(false);
        rlBuyTop.setSelected(false);

        rvVipProducts.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rvVipProducts.setHasFixedSize(true);
        rvVipProducts.setNestedScrollingEnabled(false);

        presenter = new VipProductPresenter(this);
        presenter.requestVipProducts();

        // Dismissed at the start of updateVipProductData.
        showLoadingDialog("加载中...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 118 is the request code used for tv_vip_commit; only a successful payment is reported
        // upward.
        if (requestCode == 118 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            Toast.makeText(this, "购买成功", Toast.LENGTH_LONG).show();

            // Posts a ReloadWebMsg to the default EventBus's subscribers before this screen
            // closes.
            EventBus.getDefault().post(new ReloadWebMsg());
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);
        unbinder = ButterKnife.bind(this);
        initData();
        ensureLoggedIn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and listeners; the unbinder may be used only once.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.tv_go_vip_records, R.id.tv_vip_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_vip_records:
                Intent intent = new Intent(this, H5Activity.class);
                H5Bean h5Bean = new H5Bean();
                h5Bean.title = "购买记录";
                h5Bean.url = AppConstants.VIP_BUY_RECORDS_URL;
                intent.putExtra("bean",h5Bean);
                startActivity(intent);
                break;
            case R.id.tv_vip_commit:
                Intent intentCommit = new Intent(this, CardPaymentActivity.class);
                // Sends the current selection, which is the last product tapped or the first
                // product chosen by default.
                intentCommit.putExtra("vip_bean", selectedProduct);
                startActivityForResult(intentCommit, 118);
                break;
        }

    }

    /**
     * Drops the selection and unselects every product cell still attached to the list, found by
     * its product tag; cells not currently attached come back null and are skipped.
     */
    private void clearProductSelection() {
        if (products == null) {
            return;
        }

        selectedProduct = null;

        for (int i = 0; i < products.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) rvVipProducts.findViewWithTag(products.get(i));
            if (linearLayout != null) {
                linearLayout.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clears any earlier choice first, so at most one attached cell stays selected.
        clearProductSelection();
        // The clicked cell's tag is the product that convert set on it.
        selectedProduct = (VipProductBean.VlistBean) v.getTag();
        if(selectedProduct!=null){
            rvVipProducts.findViewWithTag(selectedProduct).setSelected(true);
        }
    }

    @Override
    public void updateVipProductData(VipProductBean vipProductBean) {
        // Closes the loading dialog for every response, including null or empty ones.
        dismissLoadingDialog();

        if (vipProductBean == null) {
            return;
        }

        List<VipProductBean.VlistBean> mVlist = vipProductBean.getVlist();

        // An empty list only logs; the list, the selection and the expiry text stay as they were.
        if (mVlist == null || mVlist.isEmpty()) {
            Logger.w(BuyVipActivity.class.getSimpleName(), "updateVipProductData(), empty data!");
        } else {
            try {
                // Skipped when no expiry time is given, which leaves the end-time views as the
                // layout set them.
                if(vipProductBean.getVipExpirationTime()!=null&& !"".equals(vipProductBean.getVipExpirationTime())){
                    String time = vipProductBean.getVipExpirationTime();

                    // The displayed text keeps only what comes before the first space, such as the
                    // date part of a date-and-time value, while isExpired still receives the full
                    // value.
                    if(time.contains(" ")){
                        time = vipProductBean.getVipExpirationTime().substring(0,vipProductBean.getVipExpirationTime().indexOf(" "));
                    }

                    if (isExpired(vipProductBean.getVipExpirationTime())) {
                        // The expired message shows the trimmed time and hides the description
                        // line.
                        tvEndTime.setText(String.format("会员已于 %1s 过期", time));
                        tvEndTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                        tvEndTimeDesc.setVisibility(View.GONE);
                        vipExpired = true;
                    } else {
                        tvEndTime.setText(time);
                        tvEndTimeDesc.setVisibility(View.VISIBLE);
                        vipExpired = false;
                    }
                    tvEndTime.setVisibility(View.VISIBLE);
                    // Runs after vipExpired is set, so the header follows this response.
                    updateHeaderSelected();
                }
            } catch (Exception e) {
                // Any failure while showing the expiry is printed, and the product list is still
                // built.
                e.printStackTrace();
            }

            Logger.i(BuyVipActivity.class.getSimpleName(), new StringBuilder().append("product all count: ").append(mVlist.size()).toString());
            // Stored before the adapter binds, so clearProductSelection can reach every product.
            products = mVlist;
            groupProductsIntoRows(mVlist);
            productAdapter = new CommonRecyclerAdapter(this, productRows, R.layout.vip_product_layout) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, Object rowItem) {
                    // each row holds up to three products: left, middle, right
                    List<VipProductBean.VlistBean> vlistBean = (List<VipProductBean.VlistBean>) rowItem;
                    int size = vlistBean.size();

                    // Index 0 is always present because each row holds at least one product.
                    VipProductBean.VlistBean leftItem = vlistBean.get(0);
                    LinearLayout leftLineLayout = (LinearLayout) holder.getView(R.id.ll_container_left);
                    leftLineLayout.setTag(leftItem);
                    leftLineLayout.setVisibility(View.VISIBLE);
                    // Every cell shares the activity as its click listener; onClick tells cells
                    // apart by their tags.
                    leftLineLayout.setOnClickListener(BuyVipActivity.this);

                    // Default choice: the first product, picked when row 0 binds and nothing is
                    // selected yet.
                    if (position == 0 && selectedProduct == null) {
                        selectedProduct = leftItem;
                        leftLineLayout.setSelected(true);
                    }

                    TextView vipPrice = (TextView) holder.getView(R.id.vip_price_left);
                    vipPrice.setText(leftItem.getPrice());

                    ((TextView) holder.getView(R.id.vip_days_left)).setText(leftItem.getName());

                    TextView vipOldPrice = (TextView) holder.getView(R.id.vip_price_old_left);
                    vipOldPrice.setText("\uffe5"+leftItem.getOriginalPrice());
                    // The strike-through marks the original price; setFlags replaces the paint's
                    // other flags.
                    vipOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    LinearLayout middleLineLayout = (LinearLayout) holder.getView(R.id.ll_container_mid);

                    if(size>1){
                        VipProductBean.VlistBean middleItem = vlistBean.get(1);
                        middleLineLayout.setTag(middleItem);
                        middleLineLayout.setVisibility(View.VISIBLE);
                        middleLineLayout.setOnClickListener(BuyVipActivity.this);
                        ((TextView) holder.getView(R.id.vip_price_mid)).setText(middleItem.getPrice());
                        ((TextView) holder.getView(R.id.vip_days_mid)).setText(middleItem.getName());
                        TextView midOldPrice = ((TextView) holder.getView(R.id.vip_price_old_mid));
                        midOldPrice.setText("\uffe5"+middleItem.getOriginalPrice());
                        midOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }else{
                        // INVISIBLE rather than GONE keeps the empty slot taking up its space in
                        // the row.
                        middleLineLayout.setVisibility(View.INVISIBLE);
                    }

                    LinearLayout rightLineLayout = (LinearLayout) holder.getView(R.id.ll_container_right);

                    if(size>2){
                        VipProductBean.VlistBean rightItem = vlistBean.get(2);
                        rightLineLayout.setTag(rightItem);
                        rightLineLayout.setVisibility(View.VISIBLE);
                        rightLineLayout.setOnClickListener(BuyVipActivity.this);
                        ((TextView) holder.getView(R.id.vip_price_right)).setText(rightItem.getPrice());
                        ((TextView) holder.getView(R.id.vip_days_right)).setText(rightItem.getName());
                        TextView rightOldPrice = ((TextView) holder.getView(R.id.vip_price_old_right));
                        rightOldPrice.setText("\uffe5"+rightItem.getOriginalPrice());
                        rightOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }else{
                        // As with the middle slot, a row with fewer than three products keeps the
                        // right slot's space but hides it.
                        rightLineLayout.setVisibility(View.INVISIBLE);
                    }
                }
            };

            rvVipProducts.setAdapter(productAdapter);
        }
    }
}
