/*
 * Serves as the shared base for the app's fragments, giving them a login gate, launchers for the
 * in-app web page screen, a status-bar top margin and toast shortcuts. Both web page launchers
 * pack a title and URL into an H5Bean sent under the "bean" extra. openH5PathPage always requires
 * login, while openH5Page asks for it only when told to. Whenever checkLogin returns false, it has
 * already started the login screen.
 */
package com.dormera.composition.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.activity.H5Activity;
import com.dormera.composition.activity.LoginActivity;
import com.dormera.composition.bean.H5Bean;
import com.dormera.composition.view.ToastHelper;

import app.helper.ActivityHelper;

import app.support.ToastUtils;

import app.config.AppConstants;

public class BaseFragment extends Fragment {
    Context context;
    /**
     * 打开H5路径页面
     */
    protected void openH5PathPage(String path, String title){
        if(checkLogin()){
            Intent intent = new Intent(getContext(), H5Activity.class);
            H5Bean bean = new H5Bean();
            bean.title = title;
            // The path is concatenated directly onto AppConstants.H5_BASE_URL with no separator
            // added.
            bean.url = AppConstants.H5_BASE_URL + path;
            intent.putExtra("bean",bean);
            getContext().startActivity(intent);
        }
    }

    /**
     * 打开H5页面
     */
    protected void openH5Page(String title, String url, boolean isNeedLogin){
        // When login is required and missing, checkLogin has already launched the login screen, so
        // this just returns without opening the page.
        if(isNeedLogin && !checkLogin()) return;

        Intent intent = new Intent(getContext(), H5Activity.class);
        H5Bean bean = new H5Bean();
        bean.title = title;
        bean.url = url;
        intent.putExtra("bean",bean);
        getContext().startActivity(intent);
    }

    /**
     * 判断是否登陆，没登陆会跳登陆
     */
    protected boolean checkLogin(){
        if(isUserLogin()){
            return true;
        }
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Started from the fragment rather than the activity, so the result for request code 104
        // is delivered to this fragment's onActivityResult.
        this.startActivityForResult(intent, 104);
        return false;
    }

    /**
     * 是否处于登陆状态
     */
    public boolean isUserLogin() {
        return AppApplication.getInstance().isUserLogin();
    }

    /**
     * 适配整个Content跟随状态栏距上距离
     */
    public int marginTopValue(){
        int marginTopValue;
        // From KitKat (API 19) on, content is offset by the status bar height that AppApplication
        // reports; older versions get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            marginTopValue = AppApplication.getInstance().getStatusBarHeight();
        } else {
            marginTopValue = 0;
        }
        return marginTopValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper activityHelper = new ActivityHelper();
        context = getContext();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void showErrorImageToast(String msg){
        ToastHelper.getToastInstance().ToastShow(msg);
    }

    public void showImageToast(int msg,int resId){
        ToastHelper.getToastInstance().ToastShow(msg,resId);
    }

    public void showRightImageToast(String msg){
        ToastHelper.getToastInstance().ToastShow(msg, R.mipmap.toast_msg_right);
    }

    public void showToast(String toastText) {
        ToastUtils.showToast(AppApplication.getInstance(), toastText, Toast.LENGTH_SHORT);
    }

    public void showErrorImageToast(int msg){
        // The resource id is resolved to its string here, unlike showImageToast(int), which hands
        // the id itself to ToastHelper.
        ToastHelper.getToastInstance().ToastShow(getString(msg));
    }

    public void showImageToast(int msg){
        ToastHelper.getToastInstance().ToastShow(msg);
    }
}
