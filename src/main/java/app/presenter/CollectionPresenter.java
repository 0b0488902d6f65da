/*
 * Loads paged lists of the user's saved items and saved teachers, and deletes entries from either
 * list, through the remote API. Each instance is bound to one view by its constructor, either a
 * MyCollectionView or a TeacherSearchView, and the other view field stays null. Because of this,
 * the type passed to requestMyCollectionList must match the view the instance was built with: "1"
 * for the collection view, anything else for the teacher view. A shared requesting flag lets only
 * one list request run at a time, and the subscriber clears it when the stream completes or fails.
 * The delete calls do not check or set that flag.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.MyCollectionView;
import app.view.TeacherSearchView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionPresenter {

    /**
     * The list request sends the literal "10" as numPerPage rather than reading this constant, so
     * changing one does not change the other.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Set only by the MyCollectionView constructor. It receives type "1" list pages and the
     * results of deleteCollectionList.
     */
    MyCollectionView collectionView;
    /**
     * Set only by the TeacherSearchView constructor. It receives non-"1" list pages and the
     * results of deleteTeacherCollection.
     */
    TeacherSearchView teacherView;

    public CollectionPresenter(MyCollectionView viewG){
        collectionView = viewG;
    }

    /**
     * These lifecycle hooks and unSubscribe have empty bodies, so calling them does not cancel a
     * request that is in flight or stop its view callbacks.
     */
    public void destroy() {

    }

    public void pause() {

    }

    public void resume() {

    }

    public void unSubscribe() {

    }

    /**
     * 同一时间只能执行一次请求
     */
    private boolean requesting = false;

    // type "1" is the collection list view, any other type the teacher view
    private void stopRefresh(String type) {
        // The flag is cleared before the view call, so a later request is accepted even if
        // stopRefreshBar throws.
        requesting = false;
        if ("1".equals(type))
            collectionView.stopRefreshBar();
        else
            teacherView.stopRefreshBar();
    }

    /**
     * One parser instance is shared by every subscriber this presenter creates.
     */
    ListJsonParser parser = new ListJsonParser();

    /**
     * If a request is already in flight, the call returns silently and produces no view callback.
     * The type value is sent to the server as "state" and also chooses which view renders the
     * reply.
     */
    public void requestMyCollectionList(int currentPage, boolean refresh, String type) {
        if (requesting) {
            return;
        }
        // Set before subscribing. It is reset only by stopRefresh, which runs from the
        // subscriber's onCompleted or onError.
        requesting = true;
        MyCollectionSubscriber myCollectionSubscriber = new MyCollectionSubscriber();
        // Each request gets a fresh subscriber that carries this call's type and refresh flag
        // through to the main-thread callback.
        myCollectionSubscriber.type = type;
        myCollectionSubscriber.refresh = refresh;

        Map map = new HashMap();
        map.put("numPerPage", "10");
        // The page number is sent as text; for example, currentPage 3 is sent as "3".
        map.put("currentPage", "" + currentPage);
        map.put("state", type);
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));

        // The network call runs on the io scheduler, and the results are delivered on the Android
        // main thread so the view methods touch the UI safely.
        ApiClient.getInstance().getPingDianApiService()
                .getMyCollectionList(RequestParams.getRequestParam(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myCollectionSubscriber);
    }

    /**
     * This constructor leaves collectionView null, so an instance built here must pass a type
     * other than "1" and call only deleteTeacherCollection.
     */
    public CollectionPresenter(TeacherSearchView teacherViewG){
        teacherView = teacherViewG;
    }

    /**
     * Inner class, so it reads the presenter's parser and views and resets the presenter's shared
     * requesting flag.
     */
    class MyCollectionSubscriber extends Subscriber<String> {
        public boolean refresh = false;
        /**
         * Always overwritten by requestMyCollectionList before subscribing.
         */
        public String type = "1";

        @Override
        public void onCompleted() {
            stopRefresh(type);
        }

        @Override
        public void onError(Throwable e) {
            stopRefresh(type);
        }

        @Override
        public void onNext(String json) {
            // An empty body is ignored. A reply whose EC is not "0" renders nothing, but the
            // refresh bar is still stopped through onCompleted or onError.
            if (!TextUtils.isEmpty(json)) {
                CommonBean commonBean = parser.parseCommonResult(json);
                if ("0".equals(commonBean.EC)) {
                    if("1".equals(type))
                    collectionView.renderPageByData(parser.parseMyCollectionList(commonBean.BM), refresh);
                    else
                        teacherView.renderPageByData(parser.parseCollectTeacher(commonBean.BM), refresh);
                }
            }
        }
    }

    /**
     * The signs array is put into the request map as a JSONArray object, not as a string. An EC
     * other than "0" and a transport error both report deleteFail, while an empty body reports
     * neither.
     */
    public void deleteCollectionList(JSONArray signs) {
        Map map = new HashMap();
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("signs", signs);
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance().getPingDianApiService()
                .deleteCollectionList(RequestParams.getRequestParam(map))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        collectionView.deleteFail();
                    }

                    @Override
                    public void onNext(String s) {
                        if(!TextUtils.isEmpty(s)){
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if("0".equals(commonBean.EC)){
                                collectionView.deleteSuccess();
                            }else{
                                collectionView.deleteFail();
                            }
                        }
                    }
                });
    }

    /**
     * Uses the same deleteCollectionList endpoint as the collection delete, but sends the ids
     * under "tids" instead of "signs", and reports to teacherView.
     */
    public void deleteTeacherCollection(JSONArray signs) {
        Map map = new HashMap();
        map.put("tids", signs);
        map.put("udid", AppApplication.getInstance().getUserInfo().udid);
        map.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance().getPingDianApiService()
                .deleteCollectionList(RequestParams.getRequestParam(map))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        teacherView.deleteFail();
                    }

                    @Override
                    public void onNext(String s) {
                        if(!TextUtils.isEmpty(s)){
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if("0".equals(commonBean.EC)){
                                teacherView.deleteSuccess();
                            }else{
                                teacherView.deleteFail();
                            }
                        }
                    }
                });
    }
}
