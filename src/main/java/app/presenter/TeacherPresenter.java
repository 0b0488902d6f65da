/*
 * Searches teachers page by page for a SearchTeacherView and submits requests to switch a course's
 * teacher. getTeacherList blocks overlapping searches with the loading flag, runs the query on the
 * io scheduler and lets a TeacherListSubscriber render the parsed lists on the main thread. When
 * that stream ends, the flag is cleared and the refresh bar stops. The switch request has no such
 * guard: it reports success or shows the server's EM as a toast, then hides the loading indicator.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.SearchTeacherBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.parser.CommentJsonParser;
import app.support.PrefsHelper;
import app.support.StringUtils;
import app.view.SearchTeacherView;
import com.dormera.composition.api.ApiClient;
import app.network.RequestParams;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 老师搜索
 */
public class TeacherPresenter {

	SearchTeacherView view;
	CommentJsonParser parser = new CommentJsonParser();
	/**
	 * Shared by both getTeacherList overloads; changeCommentTeacher ignores it.
	 */
	private boolean loading = false;

	class TeacherListSubscriber extends Subscriber<String> {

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
			// Empty replies and non-zero EC codes render nothing, but the view still gets
			// stopRefreshBar through resetLoading when the stream ends.
			if (!TextUtils.isEmpty(response)) {
				CommonBean result = parser.parseCommonResult(response);
				if ("0".equals(result.EC)) {
					List<SearchTeacherBean> list = parser.parseTeacherList(result.BM);
					view.renderPageByData(list, refresh);
				}
			}
		}
	}

	public TeacherPresenter(SearchTeacherView view) {
		this.view = view;
	}

	private void resetLoading() {
		this.loading = false;
		view.stopRefreshBar();
	}

	/**
	 * 获取老师信息
	 *
	 * @param startPage 请求页
	 * @param refresh 是否是刷新
	 * @param grade 年级
	 * @param tname 老师名称
	 */
	public void getTeacherList(int startPage, boolean refresh, String grade, String tname) {
		// Passing null for price leaves the price key out of the query.
		getTeacherList(startPage, refresh, grade, tname, null);
	}

	/**
	 * 获取老师信息
	 *
	 * @param startPage 请求页
	 * @param refresh 是否是刷新
	 * @param grade 年级
	 * @param tname 老师名称
	 * @param price 价格
	 */
	public void getTeacherList(int startPage, boolean refresh, String grade, String tname, String price) {
		// A call made while a search is running is dropped, not queued, and its refresh value is
		// lost with it.
		if (this.loading) {
			return;
		}

		this.loading = true;
		TeacherListSubscriber teacherListSubscriber = new TeacherListSubscriber();
		teacherListSubscriber.refresh = refresh;
		Map<String, String> params = new HashMap<>();
		// grade and tname are put in the map even when null or empty; only price is filtered.
		params.put("grade", grade);
		params.put("tname", tname);
		params.put("numPerPage", "10");
		params.put("currentPage", "" + startPage);
		// price is sent only when it is non-null and not empty by StringUtils.isEmpty, so null or
		// "" leaves the key out.
		if (price != null && !StringUtils.isEmpty(price)) {
			params.put("price", price);
		}
		params.put("udid", AppApplication.getInstance().getUserInfo().udid);
		params.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
		ApiClient.getInstance().getPingDianApiService().getTeacherList(RequestParams.getRequestParam(params))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(teacherListSubscriber);
	}

	/**
	 * 老师换课
	 *
	 * @param cid 课程id
	 * @param onTid 新老师id
	 * @param tid 原老师id
	 * @param onTName 原老师姓名
	 * @param courseName 课程名称
	 */
	public void changeCommentTeacher(String cid, String onTid, String tid, String onTName, String courseName) {
		// onTid goes out as newTid, tid as oldTid and onTName as oldTname; the "" + concatenation
		// turns a null argument into the text "null".
		Map<String, String> params = new HashMap<>();
		params.put("cid", "" + cid);
		params.put("newTid", "" + onTid);
		params.put("oldTid", "" + tid);
		params.put("oldTname", "" + onTName);
		params.put("title", "" + courseName);
		params.put("udid", AppApplication.getInstance().getUserInfo().udid);
		params.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
		ApiClient.getInstance().getPingDianApiService().changeTeacher(RequestParams.getRequestParam(params))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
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
						if (!TextUtils.isEmpty(response)) {
							CommonBean result = parser.parseCommonResult(response);
							if ("0".equals(result.EC)) {
								view.changeTeacherSuccess();
							} else {
								view.showToast(result.EM);
							}
						}
					}
				});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}

	public void unSubscribe() {

	}
}
