/*
 * Sends a password-change request built from an intent's extras and reports the result to an
 * AlterMessageView on the main thread. EC "0" triggers alterSuccess and a fixed toast, any other
 * code shows the server's EM text, and a stream error calls alterFail.
 */
package app.presenter;

import android.content.Intent;

import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.parser.UserJsonParser;
import app.network.RequestParams;
import app.view.AlterMessageView;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordPresenter
{
	UserJsonParser parser = new UserJsonParser();

	AlterMessageView 					view;
	
	public PasswordPresenter(AlterMessageView view)
	{
		this.view = view;
	}

	public void destroy(){
		
	}
	
	public void pause(){
		
	}
	
	public void resume(){
		
	}

	public void unSubscribe()
	{
		
	}

	
	public void alterPsw(Intent intent)
	{
		AlterPswSubscriber subscriber = new AlterPswSubscriber();

		ApiClient.getInstance().getPingDianApiService().findPsw(RequestParams.getRequestParam(intent.getExtras()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	class AlterPswSubscriber extends Subscriber<String>{

		@Override
		public void onCompleted()
		{
			
		}
		
		@Override
		public void onError(Throwable e)
		{
			view.alterFail();
		}
		
		@Override
		public void onNext(String string)
		{
			// No empty-body check is made here. On a non-zero code only the toast is shown;
			// alterFail is not called.
			CommonBean commonBean = parser.parseCommonResult(string);
			if ("0".equals(commonBean.EC)){
				view.alterSuccess();
				view.showToast("修改成功，请用新密码登录");
			} else {
				view.showToast(commonBean.EM);
			}
		}
	}
}
