/*
 * A profile screen. onCreateView binds the views, registers for EventBus events, then shows either
 * the logged-out state or the user's cached details, and asks the presenter for fresh details if a
 * token is stored. When details arrive, userInfoRender reads them back from PrefsHelper and the
 * application, and onResume repeats the render-and-request step. Most click targets open an
 * activity only after checkLogin passes. The card-exchange dialog sends one request at a time,
 * guarded by exchanging, which the two presenter callbacks reset.
 */
package com.dormera.composition.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.activity.BillsActivity;
import com.dormera.composition.activity.BuyCardActivity;
import com.dormera.composition.activity.BuyVipActivity;
import com.dormera.composition.activity.CollectionActivity;
import com.dormera.composition.activity.ContactUsActivity;
import com.dormera.composition.activity.H5Activity;
import com.dormera.composition.activity.MessageActivity;
import com.dormera.composition.activity.MyCommentActivity;
import com.dormera.composition.activity.OrderListActivity;
import com.dormera.composition.activity.PingDianCardActivity;
import com.dormera.composition.activity.RedPackActivity;
import com.dormera.composition.activity.SaleAfterActivity;
import com.dormera.composition.activity.SettingActivity;
import com.dormera.composition.activity.UserBaseInfoActivity;
import com.dormera.composition.bean.H5Bean;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.event.MsgStatusEvent;
import com.dormera.composition.view.ToastHelper;
import com.dormera.composition.widget.CenterDialog;

import app.presenter.ProfilePresenter;

import app.view.PingDianExchangeView;

import app.support.GuideHelper;
import app.support.PrefsHelper;

import app.config.AppConstants;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment implements PingDianExchangeView {

    @BindView(R.id.sdv_user_icon)
    SimpleDraweeView sdv_user_icon;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_un_login)
    TextView tv_un_login;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_user_grade)
    TextView tv_user_grade;
    @BindView(R.id.ll_complete)
    LinearLayout ll_complete;
    @BindView(R.id.tv_validate_time)
    TextView tv_validate_time;
    @BindView(R.id.rv_validate_count)
    TextView rv_validate_count;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.view_msg_tips)
    View msgTips;
    @BindView(R.id.pd_new_bg)
    ImageView pd_new_bg;
    @BindView(R.id.rl_has_card)
    RelativeLayout rl_has_card;
    @BindView(R.id.tv_no_card_tips)
    TextView tv_no_card_tips;
    @BindView(R.id.iv_enter)
    ImageView iv_enter;
    @BindView(R.id.ll_more_order)
    LinearLayout ll_more_order;
    @BindView(R.id.rl_more_order)
    RelativeLayout rl_more_order;

    ProfilePresenter presenter;

    /**
     * The request code passed to startActivityForResult when the fill-info screen is opened from
     * ll_complete.
     */
    private int fillInfoRequestCode = 223;

    CenterDialog cardDialog;
    /**
     * True while an exchange request is in flight. Only onExchangePingDianCardSuccess and
     * onExchangePingDianCardFaild set it back, so until one of them runs, every later submit is
     * ignored.
     */
    private boolean exchanging = false;

    //根据点击的控件id处理对话框内的事件
    private void showGetCardDialog() {
        // Each call builds a new dialog and overwrites cardDialog, so the success callback
        // dismisses the most recently shown one.
        cardDialog=new CenterDialog(getActivity(), R.layout.dlg_layout_get_card,
                new int[] {R.id.tv_card_commit, R.id.tv_close});
        cardDialog.setOnCenterItemClickListener(new CenterDialog.CenterItemClickListener() {
            @Override
            public boolean OnCenterItemClick(CenterDialog dialog, View view) {
                // The card number is read on every click, close included.
                String text = ((EditText)dialog.findViewById(R.id.et_card_no)).getText().toString();
                // Commit returns false whether the input was empty or was sent. The dialog stays
                // open while the exchange runs and closes in the success callback. Close dismisses
                // and returns true.
                if (view.getId() == R.id.tv_card_commit) {
                    if (text.isEmpty()) {
                        ToastHelper.getToastInstance().ToastShow("请输入卡号");
                        return false;
                    }
                    exchangeCard(text);
                    return false;
                }else if (view.getId() == R.id.tv_close) {
                    dialog.dismiss();
                }
                return true;
            }
        });
        cardDialog.show();
    }

    private void exchangeCard(String cardNumber){
        // Drops duplicate submits while an earlier one is unanswered.
        if(exchanging)return;
        exchanging = true;
        presenter.exchangePingDianCard(cardNumber);
    }


    List<String> gradeCodes;
    List<String> gradeNames;
    /**
     * The grade lists are loaded before renderLoginState, because that can call userInfoRender,
     * which looks up gradeCodes at once.
     */
    private void initData() {
        presenter = new ProfilePresenter(this);
        int marginTopValue = marginTopValue();
        titleLayout.setPadding(0, marginTopValue, 0, 0);

        // The two arrays are parallel. If the user's grade equals gradeCodes[2], gradeNames[2] is
        // shown; a grade that is not found gives -1 and leaves the text unchanged.
        gradeCodes = Arrays.asList(getResources().getStringArray(R.array.gradeCode));
        gradeNames = Arrays.asList(getResources().getStringArray(R.array.gradeName));

        String userToken = PrefsHelper.getUserToken(AppApplication.getInstance());
        renderLoginState(userToken);

        // With no stored token, no detail request is sent here.
        if(!TextUtils.isEmpty(userToken)){
            presenter.requestUserDetailInfo();
        }
    }

    private void refreshUserInfo(){
        presenter.requestUserDetailInfo();
    }


    @Override
    public void userInfoRender() {
        PingDianUser userInfo = PrefsHelper.getUserInfo(AppApplication.getInstance());
        // With no cached user, the name, grade, avatar and completion views are left as they are.
        if(userInfo != null){
            //头像、昵称、等级
            tv_user_name.setText("" + userInfo.nickname);
            int index = gradeCodes.indexOf(userInfo.grade);
            if(index > -1 && index < gradeNames.size()){
                tv_user_grade.setText("" + gradeNames.get(index));
            }
            if(!TextUtils.isEmpty(userInfo.head)){
                sdv_user_icon.setImageURI(Uri.parse(userInfo.head));
            }
            // A completeInfo of "1" hides the completion prompt and shows the entry arrow. Any
            // other value, null included, does the opposite.
            ll_complete.setVisibility("1".equals(userInfo.completeInfo)? View.GONE : View.VISIBLE);
            iv_enter.setVisibility("1".equals(userInfo.completeInfo)? View.VISIBLE : View.GONE);
        }

        // The guide on the more-orders row runs only while GuideHelper returns false for type 7.
        if(!GuideHelper.getGuideInfoByType(7)){
            GuideHelper.btnGuide06(rl_more_order, getActivity());
        }

        String hasCard = AppApplication.getInstance().getUserInfo().hasCard;
        // Only a hasCard of exactly "0" shows the card panel with its time and count. Empty, null
        // or any other value shows the no-card tip and background. onClick applies the same test
        // to pick a screen.
        if(!TextUtils.isEmpty(hasCard) && "0".equals(hasCard)){
            tv_no_card_tips.setVisibility(View.GONE);
            rl_has_card.setVisibility(View.VISIBLE);
            pd_new_bg.setVisibility(View.GONE);
            tv_validate_time.setText(userInfo.c_time);
            rv_validate_count.setText(userInfo.c_count);
        }else{
            tv_no_card_tips.setVisibility(View.VISIBLE);
            rl_has_card.setVisibility(View.GONE);
            pd_new_bg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Types 0, 1 and 2 come from the wait-upload, uncomment and already-comment rows.
     * ll_more_order opens the same activity with no type extra.
     */
    private void openOrderList(int type){
        if(checkLogin()){
            Intent intent = new Intent(getContext(), OrderListActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    private void renderLoginState(String userToken) {
        // An empty or null token counts as logged out: default avatar, name hidden, login prompt
        // and promo background shown. The text of the name and grade fields is not reset.
        if(TextUtils.isEmpty(userToken)){
            sdv_user_icon.setImageResource(R.mipmap.default_head_icon);
            ll_complete.setVisibility(View.GONE);
            ll_name.setVisibility(View.GONE);
            tv_un_login.setVisibility(View.VISIBLE);
            msgTips.setVisibility(View.GONE);
            rl_has_card.setVisibility(View.GONE);
            pd_new_bg.setVisibility(View.VISIBLE);
        }else{
            tv_un_login.setVisibility(View.GONE);
            ll_name.setVisibility(View.VISIBLE);
            userInfoRender();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // User details are fetched again only when both the request code 104 and the result code
        // 102 match.
        if(requestCode == 104 && resultCode == 102){
            refreshUserInfo();
        }
    }

    @OnClick({R.id.rl_msg, R.id.ll_complete, R.id.rl_wait_upload, R.id.rl_uncomment, R.id.rl_already_comment, R.id.rl_sell_after,
            R.id.sdv_user_icon, R.id.tv_un_login, R.id.ll_collection, R.id.rl_top_setting, R.id.rl_my_appraise, R.id.rl_tui_guang, R.id.iv_enter,
            R.id.ll_bill_list, R.id.ll_red_pack, R.id.rl_my_vip, R.id.rl_my_tou_gao, R.id.rl_my_pd_card, R.id.rl_my_get_card, R.id.rl_my_ping_dian_card,
            R.id.ll_more_order, R.id.rl_attach_us})
    public void onClick(View view) {
        // Settings and contact-us open without a login check. Every other entry goes through
        // checkLogin or openOrderList, which checks it too.
        switch (view.getId()) {
            case R.id.rl_my_tou_gao:
                if(checkLogin()){
                    Intent mIntent = new Intent(context, H5Activity.class);
                    H5Bean h5Bean = new H5Bean();
                    h5Bean.title = "我的投稿";
                    h5Bean.url = AppConstants.mySubmissionUrl;
                    mIntent.putExtra("bean", h5Bean);
                    startActivity(mIntent);
                }
                break;
            case R.id.rl_my_ping_dian_card:
                if(checkLogin()){
                    Intent mIntent = new Intent(context, H5Activity.class);
                    H5Bean h5Bean = new H5Bean();
                    h5Bean.title = "我的评点卡";
                    h5Bean.url = AppConstants.myCardUrl;
                    mIntent.putExtra("bean", h5Bean);
                    startActivity(mIntent);
                }
                break;
            case R.id.rl_my_get_card:
                if(checkLogin()){
                    showGetCardDialog();
                }
                break;
            case R.id.rl_my_pd_card:
                if(checkLogin()){
                    // Same hasCard rule as userInfoRender: "0" opens the card-detail screen, and
                    // anything else opens the buy screen.
                    String hasCard1 = AppApplication.getInstance().getUserInfo().hasCard;
                    if(!TextUtils.isEmpty(hasCard1) && "0".equals(hasCard1)){
                        startActivity(new Intent(getContext(), PingDianCardActivity.class));
                    }else{
                        startActivity(new Intent(getContext(), BuyCardActivity.class));
                    }
                }
                break;
            case R.id.ll_complete:
                if(checkLogin()){
                    Intent mIntent = new Intent(getContext(), UserBaseInfoActivity.class);
                    mIntent.putExtra("isFillInfo", true);
                    // The result comes back to onActivityResult tagged with fillInfoRequestCode.
                    startActivityForResult(mIntent, fillInfoRequestCode);
                }
                break;
            case R.id.sdv_user_icon:
                if(checkLogin()){
                    startActivity(new Intent(getContext(), UserBaseInfoActivity.class));
                }
                break;
            case R.id.iv_enter:
                if(checkLogin()){
                    startActivity(new Intent(getContext(), UserBaseInfoActivity.class));
                }
                break;
            case R.id.rl_msg:
                if(checkLogin()){
                    startActivity(new Intent(getContext(), MessageActivity.class));
                }
                break;
            case R.id.rl_my_vip:
                if(checkLogin()){
                    startActivity(new Intent(getContext(), BuyVipActivity.class));
                }
                break;
            case R.id.rl_top_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.rl_wait_upload:
                openOrderList(0);
                break;
            case R.id.rl_uncomment:
                openOrderList(1);
                break;
            case R.id.rl_my_appraise:
                if(checkLogin()){
                    startActivity(new Intent(getContext(), MyCommentActivity.class));
                }
                break;
            case R.id.rl_already_comment:
                openOrderList(2);
                break;
            case R.id.rl_sell_after:
                if(checkLogin()){
                    startActivity(new Intent(getContext(), SaleAfterActivity.class));
                }
                break;
            case R.id.ll_collection:
                if(checkLogin()){
                    startActivity(new Intent(getContext(), CollectionActivity.class));
                }
                break;
            case R.id.ll_bill_list:
                if(checkLogin()){
                    startActivity(new Intent(getContext(), BillsActivity.class));
                }
                break;
            case R.id.ll_red_pack:
                if(checkLogin()){
                    startActivity(new Intent(getContext(), RedPackActivity.class));
                }
                break;
            case R.id.rl_tui_guang:
                if(checkLogin()){
                    Intent mIntent = new Intent(context, H5Activity.class);
                    H5Bean h5Bean = new H5Bean();
                    h5Bean.title = "推广中心";
                    h5Bean.url = AppConstants.promotionUrl;
                    mIntent.putExtra("bean", h5Bean);
                    startActivity(mIntent);
                }
                break;
            case R.id.rl_attach_us:
                startActivity(new Intent(getContext(), ContactUsActivity.class));
                break;
            case R.id.ll_more_order:
                if(checkLogin()){
                    startActivity(new Intent(getContext(), OrderListActivity.class));
                }
                break;
            case R.id.tv_un_login:
                // checkLogin is called here only for its own side effects; its result is not used.
                checkLogin();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.main_mine_frag, container, false);
        ButterKnife.bind(this, inflate);
        // Registration here pairs with the unregister in onDestroyView, so the subscriber is
        // registered once for each view instance. EventBus throws if one subscriber registers
        // twice.
        EventBus.getDefault().register(this);
        initData();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MsgStatusEvent msgStatusEvent){
        // Null events are ignored. Otherwise the new-message dot follows haveNewMsg.
        if(msgStatusEvent != null){
            msgTips.setVisibility(msgStatusEvent.haveNewMsg ? View.VISIBLE : View.GONE);
        }

    }


    @Override
    public void onExchangePingDianCardSuccess() {
        // The flag is reset on both outcomes so another exchange can be tried. Only success closes
        // the dialog, which leaves the number there to correct after a failure.
        exchanging = false;
        if(cardDialog!=null)cardDialog.dismiss();
        Toast.makeText(getActivity(), "兑换成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onExchangePingDianCardFaild(String msg) {
        exchanging = false;
        // String concatenation turns a null message into the text "null" rather than throwing.
        Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike initData, the refresh here is sent whether or not a token is stored. On first
        // display it follows initData, so two detail requests go out.
        renderLoginState(PrefsHelper.getUserToken(AppApplication.getInstance()));
        refreshUserInfo();
    }

}
