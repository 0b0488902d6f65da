/*
 * Sends a registration request built from an Intent's extras and reports the outcome to a
 * RegisterView. On the main thread, an EC of "0" passes the parsed registration data to
 * registerSuccess, and any other code shows the server's EM text. The view's loading indicator is
 * hidden when the request completes or fails.
 */
package app.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.dormera.composition.bean.CommonBean;

import app.network.parser.UserJsonParser;
import app.view.RegisterView;
import com.dormera.composition.api.ApiClient;
import app.network.RequestParams;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter {

	RegisterView view;
	UserJsonParser parser = new UserJsonParser();
	
	class RegisterSubscriber extends Subscriber<String>{
		
		@Override
		public void onCompleted() {
			view.hideLoading();
		}

		@Override
		public void onError(Throwable e) {
			view.hideLoading();
		}

		@Override
		public void onNext(String response) {
			if(!TextUtils.isEmpty(response)){
				CommonBean commonBean = parser.parseCommonResult(response);
				if("0".equals(commonBean.EC)){
					view.registerSuccess(parser.parseRegister(commonBean.BM));
				}else{
					view.showErrorView(commonBean.EM);
				}
			}
		}
		
	}
	
	public RegisterPresenter(RegisterView view){
		this.view = view;
	}
	
	/**
	 * Nothing guards against overlapping calls here, so every call starts a separate request.
	 */
	public void registerAction(Intent data){
		RegisterSubscriber registerSubscriber = new RegisterSubscriber();
		
		ApiClient.getInstance()
			.getPingDianApiService()
			.sendRegister(RequestParams.getRequestParam(data.getExtras()))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(registerSubscriber);
	}
	
	public void pause(){}

	public void resume(){}

	public void destroy(){}
	
	public void unSubscribe(){
		
	}
}
