/*
 * Loads after-sale list pages for a SaleAfterListView and sends requests to cancel a refund. List
 * requests share the loading flag with their subscriber, which clears it and stops the refresh bar
 * when the stream completes or errors. Rendering happens only for replies with EC "0".
 * Cancellation runs independently of that flag, so it can proceed while a list page is still
 * loading.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.bean.CommonBean;

import java.util.HashMap;
import java.util.Map;

import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.SaleAfterListView;
import com.dormera.composition.api.ApiClient;
import app.network.RequestParams;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleAfterPresenter {

	/**
	 * Guards requestSaleAfterList only; cancelBackMoney neither checks nor sets it.
	 */
	private boolean loading  = false;
	SaleAfterListView view;
	ListJsonParser parser = new ListJsonParser();
	
	class SaleAfterSubscriber extends Subscriber<String>{
		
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
			if(!TextUtils.isEmpty(response)){
				CommonBean result =  parser.parseCommonResult(response);
				if("0".equals(result.EC)){
					view.renderPageByData(parser.parseSaleAfter(result.BM), refresh);
				}
			}
		}
		
	}
	
	private void resetLoading(){
		this.loading = false;
		view.stopRefreshBar();
	}
	
	public SaleAfterPresenter(SaleAfterListView view){
		this.view = view;
	}
	
	/**
	 * Returns at once if a list request is still running; otherwise asks for ten entries of the
	 * given page and keeps refresh for the subscriber.
	 */
	public void requestSaleAfterList(int startPage,boolean refresh){
		if(loading){
			return;
		}
		this.loading = true;
		SaleAfterSubscriber saleAfterSubscriber = new SaleAfterSubscriber();
		saleAfterSubscriber.refresh = refresh;
		Map<String, String> params = new HashMap<String, String>();
		params.put("numPerPage", "10");
		params.put("currentPage", "" + startPage);
		params.put("udid", AppApplication.getInstance().getUserInfo().udid);
		params.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
		ApiClient.getInstance().getPingDianApiService().getSaleAfterList(RequestParams.getRequestParam(params))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(saleAfterSubscriber);
	}
	
	/**
	 * Each argument is concatenated onto an empty string, so a null argument is sent as the text
	 * "null".
	 */
	public void cancelBackMoney(String cid,String orderId,String out_trade_no){
		Map<String, String> params = new HashMap<String, String>();
		params.put("cid", ""+cid);
		params.put("orderId", ""+orderId);
		params.put("out_trade_no", ""+out_trade_no);
		params.put("udid", AppApplication.getInstance().getUserInfo().udid);
		params.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
		ApiClient.getInstance().getPingDianApiService().cancelBack(RequestParams.getRequestParam(params))
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Subscriber<String>(){

			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			// No loading state or refresh bar is involved here, so completion and errors pass
			// silently; only a reply with EC "0" leads to a view call, cancelBackSuccess.
			@Override
			public void onNext(String response) {
				if(!TextUtils.isEmpty(response)){
					CommonBean result = parser.parseCommonResult(response);
					if("0".equals(result.EC)){
						view.cancelBackSuccess();
					}
				}
			}
			
		});
	}
	
	
	public void pause(){}

	public void resume(){}

	public void destroy(){}
	
	public void unSubscribe(){
		
	}
}
