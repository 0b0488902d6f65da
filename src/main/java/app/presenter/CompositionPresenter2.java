/*
 * Sends the home-page, composition-detail, collection, message-status and notice requests through
 * the shared API service. Each request builds a parameter map, wraps it with RequestParams, runs
 * the call on the io scheduler and delivers the response string on the Android main thread. Most
 * callbacks decode a common envelope whose EC value "0" means success, then hand the parsed BM
 * payload to a view. Each constructor sets only one of the two views, and each method drives only
 * one of them. The list request shares the loading flag with FirstPageSubscriber, so overlapping
 * list requests are dropped until the current one ends.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.BannerClickReportResultBean;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.HomeRedpackageBean;
import com.dormera.composition.bean.NoticeNList;
import com.dormera.composition.bean.event.MsgStatusEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.network.parser.ListJsonParser;
import app.network.RequestParams;
import app.support.Logger;
import app.support.PrefsHelper;
import app.view.HomePageView;
import app.view.ScanCompDetailView;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompositionPresenter2
{
	/**
	 * Decodes the common EC/EM/BM envelope and its payloads; the red-packet and banner callbacks
	 * use fastjson directly instead.
	 */
	ListJsonParser parser = new ListJsonParser();

	HomePageView   homeView;

	ScanCompDetailView 	  collectionView;

	/**
	 * Set by requestCompList and cleared only through stopLoading, which FirstPageSubscriber calls
	 * when the stream completes or fails.
	 */
	private boolean loading = false;

	public CompositionPresenter2(HomePageView homeView)
	{
		this.homeView = homeView;
	}

	public CompositionPresenter2(ScanCompDetailView view)
	{
		this.collectionView = view;
	}

	public void unSubscribe()
	{
		
	}
	
	public void destroy(){
		
	}

	public void pause(){
		
	}

	public void resume(){
	
	}

	/**
	 * Clears the flag so the next requestCompList can go through, and stops the home view's
	 * refresh indicator.
	 */
	private void stopLoading()
	{
		loading = false;
		homeView.stopRefreshBar();
	}
	
	/**
	 * A null codeType is sent as an empty string. Token and udid are concatenated with "", so a
	 * null value is sent as the text "null".
	 */
	public void getCompDetailInfo(String compId, String distId, String codeType) {
		Map<String, Object> map = new HashMap();
		map.put("sign",compId);
		map.put("codeType", codeType != null ? codeType : "");
		map.put("dist", distId);
		map.put("token", ""+ PrefsHelper.getUserToken(AppApplication.getInstance()));
		map.put("udid",  ""+AppApplication.getInstance().getUserInfo().udid);
		ApiClient.getInstance().getPingDianApiService().getCompDetailInfo(RequestParams.getRequestParam(map))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(String string) {
						if (!TextUtils.isEmpty(string)) {
							CommonBean commonBean = parser.parseCommonResult(string);
							// Only EC "0" renders the detail; any other code, and an empty body,
							// leave the view untouched.
							if ("0".equals(commonBean.EC)){
								collectionView.renderPageByData(parser.parseCompDetailInfo(commonBean.BM));
							}
						}
					}
		});
	}
	
	/**
	 * The red-packet response is not wrapped in the common envelope: it is mapped straight onto
	 * HomeRedpackageBean, and a numeric code of 0 means success.
	 */
	public void getHomeRedpackage() {
		ApiClient.getInstance().getPingDianApiService().getHomePageRedpacket()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						Logger.e(CompositionPresenter2.class.getSimpleName(), e.getMessage());
						e.printStackTrace();
					}

					@Override
					public void onNext(final String string) {
						if (!TextUtils.isEmpty(string)) {
							HomeRedpackageBean homeRedpackageBean = JSON.parseObject(string, HomeRedpackageBean.class);
							if (homeRedpackageBean.getCode() == 0) {
								Logger.d(CompositionPresenter2.class.getSimpleName(), "getHomePageRedpacket() success. " + string);
								homeView.renderRedpackage(homeRedpackageBean);
							} else {
								Logger.e(CompositionPresenter2.class.getSimpleName(), "getHomePageRedpacket() failed: " + string);
							}
						} else {
							Logger.e(CompositionPresenter2.class.getSimpleName(), "getHomePageRedpacket() failed. reponse content is empty.");
						}
					}
		});
	}
	
	/**
	 * Reports a banner click by its sign id. The result is only logged, with its code compared as
	 * the string "0".
	 */
	public void requestBannerItemClick(String signId) {
		ApiClient.getInstance().getPingDianApiService().reportHomeBannerClick(signId)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Subscriber<String>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(final String string) {
				if (!TextUtils.isEmpty(string)) {
					BannerClickReportResultBean result = JSON.parseObject(string, BannerClickReportResultBean.class);
					if ("0".equals(result.getCode())) {
						Logger.d(CompositionPresenter2.class.getSimpleName(), "reportHomeBannerClick() success. ");
					} else {
						Logger.e(CompositionPresenter2.class.getSimpleName(), "reportHomeBannerClick() failed: " + result.getMsg());
					}
				} else {
					Logger.e(CompositionPresenter2.class.getSimpleName(), "reportHomeBannerClick() failed. reponse content is empty.");
				}
			}
		});
	}
	
	/**
	 * Fetches one page of 15 items. A call made while another is in flight returns at once and is
	 * dropped, not queued: requestCompList(2, false) during a pending page 1 request sends
	 * nothing.
	 */
	public void requestCompList(int page, boolean isRefresh)
	{
		// skip while a list request is still in flight
		if (loading)
		{
			return;
		}
		loading = true;
		// A new subscriber is made for each request so that it carries that request's refresh flag
		// through to renderPageByData.
		FirstPageSubscriber subscriber = new FirstPageSubscriber();
		subscriber.refresh = isRefresh;
		Map<String, Object> map = new HashMap();
		map.put("currentPage",	page);
		map.put("numPerPage", 15);
		map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
		ApiClient.getInstance().getPingDianApiService().getFirstPageList(RequestParams.getRequestParam(map))
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(subscriber);
	}

	/**
	 * Removes a composition from the collection, identified under the "sign" key. A non-zero code
	 * shows the server's EM text through the collection view.
	 */
	public void sendCancelCollectionAction(String compId)
	{
		Map<String, Object> map = new HashMap();
		map.put("token",  PrefsHelper.getUserToken(AppApplication.getInstance()));
		map.put("udid",  AppApplication.getInstance().getUserInfo().udid);
		map.put("sign",  compId);
		ApiClient.getInstance().getPingDianApiService().cancelCollection(RequestParams.getRequestParam(map))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(String string) {
				if (!TextUtils.isEmpty(string))
				{
					CommonBean commonBean = parser.parseCommonResult(string);

					if ("0".equals(commonBean.EC))
					{
						collectionView.cancelSuccess();
					} else {
						collectionView.showErrorInfo(commonBean.EM);
					}
				}
			}
		});
	}

	/**
	 * Adds a composition to the collection, sent as "compid" with its "dist" value. Success and
	 * failure are reported to the collection view like a cancel.
	 */
	public void sendCollectionAction(String compId, String distId)
	{
		Map<String, Object> map = new HashMap();
		map.put("token",  PrefsHelper.getUserToken(AppApplication.getInstance()));
		map.put("udid",  AppApplication.getInstance().getUserInfo().udid);
		map.put("compid",  compId);
		map.put("dist",  distId);
		ApiClient.getInstance().getPingDianApiService().addToCollection(RequestParams.getRequestParam(map))
		        .subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(String string) {
						if (!TextUtils.isEmpty(string))
						{
							CommonBean commonBean = parser.parseCommonResult(string);

							if ("0".equals(commonBean.EC))
							{
								collectionView.addSuccess();
							} else {
								collectionView.showErrorInfo(commonBean.EM);
							}
						}
					}
				});
	}

	/**
	 * Asks for the message state with state "1". The answer is broadcast on the default EventBus
	 * as a MsgStatusEvent instead of going to a view.
	 */
	public void requestMsgStatus() {
		Map<String, Object> map = new HashMap();
		map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
		map.put("udid", AppApplication.getInstance().getUserInfo().udid);
		map.put("state", "1");
		
		ApiClient.getInstance().getPingDianApiService().getMsgStatus(RequestParams.getRequestParam(map))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {
						
					}
					
					@Override
					public void onError(Throwable e) {
						
					}
					
					@Override
					public void onNext(String result) {
						if (!TextUtils.isEmpty(result)) {
							CommonBean commonBean = parser.parseCommonResult(result);
							if ("0".equals(commonBean.EC)) {
								JSONObject obj = JSON.parseObject(commonBean.BM);
								// fastjson returns a Boolean wrapper here, which is null when the
								// unRead key is absent or null.
								Boolean haveNewMsg = obj.getBoolean("unRead");
								MsgStatusEvent event = new MsgStatusEvent();
								event.haveNewMsg = haveNewMsg;
								EventBus.getDefault().post(event);
							} else {
								// A non-zero code still posts an event, carrying the event's
								// default haveNewMsg. An empty body posts nothing.
								EventBus.getDefault().post(new MsgStatusEvent());
							}
						}
					}
				});
	}
	
	/**
	 * Always asks for the first page of 20 notices, with no token or udid in the parameters.
	 */
	public void requestNotices() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currentPage", 1);
		map.put("numPerPage", 20);
		
		ApiClient.getInstance().getPingDianApiService().getPublicNotices(RequestParams.getRequestParam(map))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<String>() {
				
				@Override
				public void onCompleted() {
					
				}
				
				@Override
				public void onError(Throwable e) {
					
				}
				
				@Override
				public void onNext(String string) {
					if (!TextUtils.isEmpty(string)) {
						CommonBean commonBean = parser.parseCommonResult(string);
						if ("0".equals(commonBean.EC)) {
							NoticeNList noticeNList = JSON.parseObject(commonBean.BM, NoticeNList.class);
							homeView.renderNoticeList(noticeNList.getNlist());
						}
					}
				}
			});
	}

	/**
	 * Inner class that reads the outer parser and homeView. Both terminal callbacks call
	 * stopLoading, so the flag is cleared whether the request succeeds or fails. A response with a
	 * non-zero EC renders nothing, but loading is still cleared when the stream completes.
	 */
	class FirstPageSubscriber extends Subscriber<String>
	{
        /**
         * Copied from requestCompList's isRefresh and passed unchanged to renderPageByData.
         */
        public boolean refresh = false;

		@Override
		public void onCompleted()
		{
			stopLoading();
		}

		@Override
		public void onError(Throwable e)
		{
			stopLoading();
		}

		@Override
		public void onNext(String string)
		{
			if (!TextUtils.isEmpty(string))
			{
				CommonBean commonBean = parser.parseCommonResult(string);

				if ("0".equals(commonBean.EC))
				{
					homeView.renderPageByData(parser.parseFirstPageData(commonBean.BM), refresh);
				}
			}
		}
	}
}
