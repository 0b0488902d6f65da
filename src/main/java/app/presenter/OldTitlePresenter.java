/*
 * Fetches pages of old titles from the remote service and hands them to an OldTitlesView.
 * requestOldTitles builds the query, runs it on the io scheduler and delivers the reply to an
 * OldTitleSubscriber on the main thread. The shared loading flag blocks new requests until that
 * subscriber completes or errors.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.bean.CommonBean;

import java.util.HashMap;
import java.util.Map;

import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.OldTitlesView;
import com.dormera.composition.api.ApiClient;
import app.network.RequestParams;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OldTitlePresenter{

	/**
	 * Set when a request starts and cleared only by resetLoading, so one presenter has at most one
	 * title request in flight.
	 */
	private boolean loading = false;
	ListJsonParser parser = new ListJsonParser();
	OldTitlesView view;

	class OldTitleSubscriber extends Subscriber<String>{

		/**
		 * Copied from requestOldTitles and passed back to renderTitle unchanged.
		 */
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
			// Only a non-empty reply whose EC is "0" reaches the view; other replies are dropped
			// without notice, and loading is still cleared when the stream ends.
			if(!TextUtils.isEmpty(response)){
				CommonBean result = parser.parseCommonResult(response);
				if("0".equals(result.EC)){
					view.renderTitle(parser.parseOldTitle(result.BM), refresh);
				}
			}
		}
		
	}

	private void resetLoading(){
		this.loading = false;
	}
	
	public OldTitlePresenter(OldTitlesView view){
		this.view = view;
	}
	
	public void requestOldTitles(int startPage,boolean refresh){
		if(this.loading){
			return;
		}
		this.loading = true;
		OldTitleSubscriber titleSubscriber = new OldTitleSubscriber();
		titleSubscriber.refresh = refresh;
		Map<String, String> params = new HashMap<String, String>();
		// Pages are requested five at a time, so startPage 2 is sent as currentPage "2" with
		// numPerPage "5".
		params.put("currentPage", ""+startPage);
        params.put("numPerPage", "5");
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
        ApiClient.getInstance().getPingDianApiService().requestOldTitle(RequestParams.getRequestParam(params))
        	.subscribeOn(Schedulers.io())
        	.observeOn(AndroidSchedulers.mainThread())
        	.subscribe(titleSubscriber);
	}
	
	
	
	public void pause(){}

	public void resume(){}

	public void destroy(){}
	
	public void unSubscribe(){
		
	}
}
