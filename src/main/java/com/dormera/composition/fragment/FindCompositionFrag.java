/*
 * Runs the home feed screen. It builds a CompositionPresenter2 and a FindCompFragAdapter, then
 * asks the presenter for the first page of compositions, the notices and a red-packet offer, and
 * the HomePageView callbacks feed the results into the adapter. Pull-to-refresh reloads page one,
 * and load-more asks for the next page, worked out from the adapter count. Taps on list rows,
 * banners, notices and icon buttons open detail, web or content activities. The red-packet dialog
 * shares isNewUserRedpacket and redpacketPath with onActivityResult, so a request-code-104 result
 * with the user now logged in continues to the page the dialog chose.
 */
package com.dormera.composition.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.activity.BannerContentActivity;
import com.dormera.composition.activity.CommentCompDetailActivity;
import com.dormera.composition.activity.H5Activity;
import com.dormera.composition.activity.MessageActivity;
import com.dormera.composition.activity.SelectUploadWayActivity;
import com.dormera.composition.activity.UserBaseInfoActivity;
import com.dormera.composition.adapter.FindCompFragAdapter;
import com.dormera.composition.bean.FindCompBannerBean;
import com.dormera.composition.bean.FirstPageBean;
import com.dormera.composition.bean.FirstPageCompBean;
import com.dormera.composition.bean.H5Bean;
import com.dormera.composition.bean.HomeRedpackageBean;
import com.dormera.composition.bean.NoticeBean;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.bean.event.MsgStatusEvent;
import com.dormera.composition.widget.AutoLoadListView;
import com.dormera.composition.widget.CenterDialog;

import app.presenter.CompositionPresenter2;
import app.view.HomePageView;

import app.support.Logger;
import app.support.PrefsHelper;
import app.support.StringUtils;

import app.network.ApiUrls;
import app.config.AppConstants;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.redpacket.Redpacket;

public class FindCompositionFrag extends BaseFragment implements AdapterView.OnItemClickListener,HomePageView,
        SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener, FindCompFragAdapter.FindCompListener {

    FindCompFragAdapter adapter;
    @BindView(R.id.comp_SwipeRefresh)
    SwipeRefreshLayout comp_SwipeRefresh;
    @BindView(R.id.comp_listView)
    AutoLoadListView comp_listView;
    @BindView(R.id.title_layout_find)
    RelativeLayout titleLayout;
    @BindView(R.id.view_msg_tips)
    View msgTips;
	/**
	 * Created in initView. Every data request goes through it, so it must exist before onRefresh
	 * runs.
	 */
	CompositionPresenter2 presenter;
	/**
	 * Bound to the Looper of the thread that builds the fragment. It is used only to delay hiding
	 * the refresh spinner.
	 */
	private Handler handler = new Handler();
    private AtomicBoolean canClick = new AtomicBoolean(true);
	/**
	 * Set by renderRedpackage to record which kind of offer the dialog shows. The dialog's click
	 * handler and onActivityResult read it to choose between the user-info screen and the
	 * red-packet web page.
	 */
	private boolean isNewUserRedpacket;
    /**
     * Path of the offer on show, appended to baseUrl + "/redpacket/" by openRedpacketH5. It stays
     * null until an offer is rendered.
     */
    private String redpacketPath;

	public FindCompositionFrag() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_find_comp, container, false);
        // Views are bound before initView, which reads titleLayout, comp_listView and
        // comp_SwipeRefresh.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so MsgStatusEvent delivery follows
        // the view's lifetime.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

	private void initView() {
		presenter = new CompositionPresenter2(this);
	    int marginTopValue = marginTopValue();
	    titleLayout.setPadding(0,marginTopValue,0,0);
		adapter = new FindCompFragAdapter(getActivity(),this);
		comp_listView.setAdapter(adapter);
		comp_listView.setOnItemClickListener(this);
        comp_SwipeRefresh.setOnRefreshListener(this);
        comp_listView.setOnLoadMoreListener(this);
		comp_listView.setNoJoinPageCount(2);
		// Page size 15 must match the divisor in onLoadMore, which derives the next page number
		// from the adapter count.
		comp_listView.setPageSize(15);
		// The first load sends the same three requests as a pull-to-refresh.
		onRefresh();
	}

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers the time before initView has created the adapter.
        if(adapter!=null){
            adapter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(adapter!=null){
            adapter.onStop();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    // Row 1 is ignored, and composition items start at position 2, so position 5 reads adapter
	    // item 3.
	    if(position == 1)return;
        // Items with both a source composition id and a score open the comment detail screen with
        // student comments hidden. Any other item opens its web page by cid and title.
        if(TextUtils.isEmpty(adapter.getItem(position - 2).sourceCompId) == false
                && TextUtils.isEmpty(adapter.getItem(position - 2).score) == false){
            Intent intent = new Intent(getContext(), CommentCompDetailActivity.class);
            intent.putExtra("compId", adapter.getItem(position - 2).sourceCompId);
            intent.putExtra("showStuComment",false);
            startActivity(intent);
        }else{
            FirstPageCompBean firstPageCompBean = adapter.getItem(position - 2);
            openH5PathPage(firstPageCompBean.cid, firstPageCompBean.title);
        }
    }

    @Override
    public void onRefresh() {
        Logger.d(FindCompositionFrag.class.getSimpleName(), "onRefresh() ");
        // Reloads from page 1 rather than as a load-more. Notices and the red-packet offer are
        // requested again on every refresh, so renderRedpackage can run more than once.
        presenter.requestCompList(1, false);
        presenter.requestNotices();
	    presenter.getHomeRedpackage();
    }

    @Override
    public void onLoadMore() {
        // Nothing loads while the list is empty. The page number is count/15 + 1: 30 items give
        // page 3, and 31 items also give page 3.
        if(adapter.getCount()>0){
            presenter.requestCompList(adapter.getCount()/15+1,true);
        }
    }


    @Override
    public void renderPageByData(FirstPageBean fpbBean, boolean isLoadMore) {
        // A null result is ignored and leaves the list unchanged.
        if (fpbBean == null) return;
        for(int i=0;i<fpbBean.bannerList.size();i++){
            FindCompBannerBean bannerBean = fpbBean.bannerList.get(i);
            // Paths starting with "/files" get ApiUrls.baseUrl put in front, changing the bean in
            // place, so "/files/a.png" becomes baseUrl + "/files/a.png". Other values pass through
            // unchanged.
            if(bannerBean.image.startsWith("/files"))
                bannerBean.image = ApiUrls.baseUrl + bannerBean.image;
        }
        adapter.setBannerData(fpbBean.bannerList);
        adapter.setData(fpbBean.compList, isLoadMore);
    }

    @Override
    public void showRefreshBar() {
        comp_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                comp_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // The spinner stays visible for one second after the presenter asks for it to stop.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                comp_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_search, R.id.rl_msg, R.id.ll_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search://搜作文
                openH5Page("搜作文", AppConstants.searchCompPath, true);
                break;
            case R.id.rl_msg://消息
                if(this.checkLogin())
                    startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.ll_upload:
                if(this.checkLogin()) {
                    // Upload starts with no teacher chosen and passes a new SearchTeacherBean with
                    // only price set to "38.00". The result comes back under request code 111,
                    // which onActivityResult here only passes to the superclass.
                    SearchTeacherBean mBean = new SearchTeacherBean();
                    mBean.price = "38.00";
                    Intent intent = new Intent(getActivity(), SelectUploadWayActivity.class);
                    intent.putExtra("hasTeacher", false);
                    intent.putExtra("bean", mBean);
                    startActivityForResult(intent,111);
                }
                break;
        }
    }

	@Subscribe
	public void onEventMainThread(MsgStatusEvent msgStatusEvent){
		// Shows the unread marker when the event reports new messages and hides it (GONE)
		// otherwise.
		if(msgStatusEvent != null) {
			msgTips.setVisibility(msgStatusEvent.haveNewMsg ? View.VISIBLE : View.GONE);
		}
	}

    @Override
    public void renderNoticeList(List<NoticeBean> data) {
        adapter.setNoticeData(data);
    }

    @Override
    public void onNoticeItemClicked(NoticeBean bean) {
        if (bean == null) return;
        // Type "1" notices open as a web page with the notice's title and url. Every other type
        // opens BannerContentActivity with a new banner bean, whose content falls back to the
        // title when the notice content is empty.
        if ("1".equals(bean.getType())) {
            Intent intent = new Intent(getContext(), H5Activity.class);
            H5Bean h5Bean = new H5Bean();
            h5Bean.title = bean.getTitle();
            h5Bean.url = bean.getUrl();
            intent.putExtra("bean",h5Bean);
            getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), BannerContentActivity.class);
            FindCompBannerBean bannerBean = new FindCompBannerBean();
            bannerBean.title = bean.getTitle();
            bannerBean.content = StringUtils.isEmpty(bean.getContent()) ? bean.getTitle() : bean.getContent();
            bannerBean.type = bean.getType();
            intent.putExtra("bean", bannerBean);
            startActivity(intent);
        }
    }

    @Override
    public void onBannerItemClicked(int index) {
        String type = ((FindCompBannerBean) adapter.getBannerList().get(index)).type;
        // The click is reported by banner id before navigating, whatever the banner type.
        reportBannerClick("" + ((FindCompBannerBean) adapter.getBannerList().get(index)).id);
        FindCompBannerBean bean = (FindCompBannerBean) adapter.getBannerList().get(index);
        // Type "1" banners open their url in H5Activity, with a fixed default title when the
        // banner title is empty. Other banners pass the whole bean to BannerContentActivity.
        if ("1".equals(type)) {
            Intent intent = new Intent(getContext(), H5Activity.class);
            String url = ((FindCompBannerBean) adapter.getBannerList().get(index)).url;
            H5Bean h5Bean = new H5Bean();
            h5Bean.title = TextUtils.isEmpty(bean.title) ? "活动" : bean.title;
            h5Bean.url = url;
            intent.putExtra("bean", h5Bean);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), BannerContentActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }

    @Override
    public void renderRedpackage(HomeRedpackageBean redpackage) {
		Logger.d(FindCompositionFrag.class.getSimpleName(),"renderRedpackage() ");
	    String picPath = null;
	    // An ordinary offer takes priority when both an ordinary and a new-user offer are present.
	    if(redpackage.getRedpacket() != null){
		    Logger.d(FindCompositionFrag.class.getSimpleName(),"renderRedpackage()， 普通红包");
			// The offer is shown only if isNewRedpacket finds both its version and its id
			// different from the stored pair. Saving the pair right after means the same offer is
			// skipped on the next refresh.
			if(!isNewRedpacket(redpackage.getRedpacket()))
			{
				Logger.d(FindCompositionFrag.class.getSimpleName(),"renderRedpackage()， 是普通用户红包，但不是新版本。忽略");
				return;
			}

		    isNewUserRedpacket = false;
		    picPath = redpackage.getRedpacket().getTypeImg();
		    redpacketPath = redpackage.getRedpacket().getPath();

		    saveRedpacketVersion(redpackage.getRedpacket());
	    }else if(redpackage.getNewUserRedpacket() != null){
		    Logger.d(FindCompositionFrag.class.getSimpleName(),"renderRedpackage()， 新人红包");
			// A new-user offer is dropped once the stored user info has completeInfo equal to "1".
			// It stores no version, so until then it can show again on each refresh.
			if("1".equals(PrefsHelper.getUserInfo(AppApplication.getInstance()).completeInfo)) {
				Logger.d(FindCompositionFrag.class.getSimpleName(), "已完善用户信息，不再显示新人红包");
				return;
			}
		    isNewUserRedpacket = true;
		    picPath = redpackage.getNewUserRedpacket().getTypeImg();
		    redpacketPath= redpackage.getNewUserRedpacket().getPath();
	    }else{
		    Logger.d(FindCompositionFrag.class.getSimpleName(),"首页红包数据为空！");
		    return;
	    }

		Logger.d(FindCompositionFrag.class.getSimpleName(),"renderRedpackage() ， 判断完毕，准备显示红包");
        int[] ids = new int[]{
            R.id.tv_redpackage_get,
            R.id.tv_close,
            R.id.iv_redpackage};

        final CenterDialog dialog = new CenterDialog(getActivity(), R.layout.dlg_layout_home_redpackage,  ids);
        dialog.setAutoSetWindowSize(false);
        dialog.setOnCenterItemClickListener(new CenterDialog.CenterItemClickListener() {
            @Override
            public boolean OnCenterItemClick(CenterDialog dialog, View view) {
                switch (view.getId()){
                    // The two views behave alike: dismiss first, then stop if checkLogin() fails.
                    // Otherwise a new-user offer goes to the user-info screen and an ordinary
                    // offer goes to the red-packet web page.
                    case R.id.tv_redpackage_get:
                    case R.id.iv_redpackage:
                        dialog.dismiss();
	                    if(!checkLogin()){
		                    Logger.d(FindCompositionFrag.class.getSimpleName(),"renderRedpackage() ,case R.id.tv_redpackage_get,未登录。已跳自动转登录");
		                    return false;
	                    }
	                    if(isNewUserRedpacket) {
		                    Logger.d(FindCompositionFrag.class.getSimpleName(),"新人红包，跳转完善个人信息");
		                    openUserInfoActivity();
	                    }
	                    else
	                    {
		                    Logger.d(FindCompositionFrag.class.getSimpleName(),"普通红包，跳转领取红包");
		                    openRedpacketH5();
	                    }
                        break;
                    case R.id.tv_close: dialog.dismiss(); break;
                }
                return false;
            }
        });
        dialog.show();

        // The image is looked up after show() and null-checked. picPath comes from whichever
        // branch was chosen above and is parsed as a Uri.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView)dialog.findViewById(R.id.iv_redpackage);
        if(simpleDraweeView != null){
            simpleDraweeView.setImageURI(Uri.parse(picPath));
        }
    }

    @Override
    public void onImageButtonClicked(int index) {
        // Indices 1 to 4 each open a fixed web page; any other index does nothing.
        switch (index) {
            case 1:
                openH5Page("作文素材", AppConstants.materialPath, true);
                break;
            case 2:
                openH5Page("范文参考", AppConstants.modelEssayPath, true);
                break;
            case 3:
                openH5Page("写作技法", AppConstants.writingSkillPath, true);
                break;
            case 4:
                openH5Page("作文大赛", AppConstants.contestPath, true);
                break;
        }
    }

    @Override
    public void onChangeClicked() {
        // Only shows a toast; the list contents are not changed.
        showToast("换一批");
    }

    private void openRedpacketH5(){
	    // For example, redpacketPath "abc" gives baseUrl + "/redpacket/abc".
	    String url = ApiUrls.baseUrl + "/redpacket/" + redpacketPath;

        Intent intent = new Intent(getContext(), H5Activity.class);
        H5Bean bean1 = new H5Bean();
        bean1.title = "领取红包";
        bean1.url = url;
        intent.putExtra("bean",bean1);
        startActivity(intent);
    }

	private void openUserInfoActivity(){
		Intent intent = new Intent(getActivity(), UserBaseInfoActivity.class);
		// The result comes back under request code 101, which onActivityResult only passes to the
		// superclass.
		startActivityForResult(intent, 101);
	}

	private void reportBannerClick(String id){
        presenter.requestBannerItemClick(id);
    }
    @Override
    public void onResume(){
        super.onResume();
        // Message status is requested again each time the fragment resumes.
        presenter.requestMsgStatus();
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode){
			// Only request code 104 is handled, and only when the user is now logged in. It
			// repeats the dialog's claim step using the fields renderRedpackage left set. The
			// ordinary branch also requires a non-empty redpacketPath.
			case 104:
				if(isUserLogin()){
					if(isNewUserRedpacket)
					{
						Logger.d(FindCompositionFrag.class.getSimpleName(), "登录完。有新人红包，跳转'完善个人信息'");
						openUserInfoActivity();
					}
					else
					{
						Logger.d(FindCompositionFrag.class.getSimpleName(), "登录完。有普通红包，跳转 '领取h5'");
						if(!StringUtils.isEmpty(redpacketPath))
							openRedpacketH5();
					}
				}
				break;
		}
		// The superclass still gets every result, whether handled above or not.
		super.onActivityResult(requestCode,resultCode,data);
	}

	private boolean isNewRedpacket(Redpacket redpacketBean) {
		int oldNewUserVersion = PrefsHelper.getUserRedpackageVersion(getContext());
		int oldNewUserId = PrefsHelper.getUserRedpackageId(getContext());

		Logger.d(FindCompositionFrag.class.getSimpleName(),getContext() + ",isNewRedpakageVersion(), " +
				"\nnew: version="+redpacketBean.getVersion()+
				", id="+redpacketBean.getId()+
				"\nold: version="+oldNewUserVersion+
				", id="+oldNewUserId);

		// Both must differ. With stored version 3 and id 7, an offer with version 4 and id 7
		// returns false and is not shown, while version 4 and id 8 returns true.
		return redpacketBean.getVersion() != oldNewUserVersion &&
				redpacketBean.getId() != oldNewUserId;
	}

	private void saveRedpacketVersion(Redpacket redpacketBean){
		Logger.d(FindCompositionFrag.class.getSimpleName(),getContext() + ",saveNewVersionRedpackageVersionInfo(), " +
				"version="+redpacketBean.getVersion()+
				", id="+redpacketBean.getId());

		// Stores the pair that isNewRedpacket compares against on the next render.
		PrefsHelper.saveUserRedpackageVersion(getContext(),redpacketBean.getVersion());
		PrefsHelper.saveUserRedpackageId(getContext(),redpacketBean.getId());
	}
}
