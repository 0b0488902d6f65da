/*
 * Loads pages of red pack entries for a RedPackListView, one request at a time, guarded by
 * loading. Network work runs on the io scheduler, while results and cleanup run on the main
 * thread. When the stream completes or errors, resetLoading clears the flag and stops the view's
 * refresh bar, so the bar stops even when nothing is rendered.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.bean.CommonBean;

import java.util.HashMap;
import java.util.Map;

import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.RedPackListView;
import com.dormera.composition.api.ApiClient;
import app.network.RequestParams;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedPackPresenter {

	/**
	 * True from the start of a request until its subscriber terminates; calls made in that time
	 * return without doing anything.
	 */
	private boolean loading  = false;
	RedPackListView view;
	ListJsonParser parser = new ListJsonParser();
	
	class RedPackSubscriber extends Subscriber<String>{
		
		public boolean refresh = false;

		@Override
		public void onCompleted() {
			resetLoading();
		}

		@Override
		public void onError(Throwable e) {
			resetLoading();
		}

		@Override
		public void onNext(String response) {
			// Replies that are empty or carry an EC other than "0" render nothing.
			if(!TextUtils.isEmpty(response)){
				CommonBean result =  parser.parseCommonResult(response);
				if("0".equals(result.EC)){
					view.renderPageByData(parser.parseRedPackList(result.BM), refresh);
				}
			}
		}
		
	}
	
	private void resetLoading(){
		this.loading = false;
		view.stopRefreshBar();
	}
	
	public RedPackPresenter(RedPackListView view){
		this.view = view;
	}
	
	/**
	 * fail and startPage are sent as decimal strings with a fixed page size of ten; for startPage
	 * 3 and fail 1, the map holds currentPage "3" and fail "1".
	 */
	public void requestRedPackList(int startPage,boolean refresh,int fail){
		if(loading){
			return;
		}
		this.loading = true;
		RedPackSubscriber redPackSubscriber = new RedPackSubscriber();
		redPackSubscriber.refresh = refresh;
		Map<String, String> params = new HashMap<String, String>();
		params.put("numPerPage", "10");
		params.put("currentPage", "" + startPage);
		params.put("fail", ""+fail);
		params.put("udid", AppApplication.getInstance().getUserInfo().udid);
		params.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
		ApiClient.getInstance().getPingDianApiService().getRedPackList(RequestParams.getRequestParam(params))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(redPackSubscriber);
	}
	
	
	
	public void pause(){}

	public void resume(){}

	public void destroy(){}
	
	public void unSubscribe(){
		
	}
}
