/*
 * Shows a bottom share sheet that maps each tapped platform row to a SocializeMedia value and
 * passes it to a ShareDialogListener. showDialog inflates the layout, binds the rows to this click
 * handler, then creates and shows an AlertDialog and stretches its window across the screen at the
 * bottom. Platform taps leave the sheet open; the cancel text and select_city_sure close it, and
 * the caller can close it with hide.
 */
package com.dormera.composition.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bilibili.socialize.share.core.SocializeMedia;
import com.dormera.composition.R;

public class ShareDialog implements View.OnClickListener{

    private Activity activity;
    /**
     * Replaced by a new dialog on every showDialog call and null until the first one, so hide and
     * onClick act on the latest dialog.
     */
    private AlertDialog alertDialog;

    private ShareDialogListener listener;


    private TextView cancelText;//取消
    private LinearLayout wechatItem;//微信
    private LinearLayout momentItem;//朋友圈
    private LinearLayout qqItem;//qq
    private LinearLayout qzoneItem;//qq空间
    private LinearLayout otherItem;//其它
    private LinearLayout linkItem;//复制链接


    public ShareDialog(Activity activity, ShareDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Runs on each freshly inflated view before the dialog is created, so every row of the current
     * sheet sends its clicks to onClick.
     */
    private void bindViews(View view) {
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        wechatItem = (LinearLayout) view.findViewById(R.id.ll_wechat);
        momentItem = (LinearLayout) view.findViewById(R.id.ll_moment);
        qqItem = (LinearLayout) view.findViewById(R.id.ll_qq);
        qzoneItem = (LinearLayout) view.findViewById(R.id.ll_qzone);
        otherItem = (LinearLayout) view.findViewById(R.id.ll_other);
        linkItem = (LinearLayout) view.findViewById(R.id.ll_link);

        cancelText.setOnClickListener(this);
        wechatItem.setOnClickListener(this);
        momentItem.setOnClickListener(this);
        qqItem.setOnClickListener(this);
        qzoneItem.setOnClickListener(this);
        otherItem.setOnClickListener(this);
        linkItem.setOnClickListener(this);
    }

    /**
     * The null check covers a hide called before any showDialog.
     */
    public void hide() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Platform cases only notify the listener, leaving the dialog on screen until cancel or
        // hide.
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                alertDialog.dismiss();
                break;

            case R.id.ll_wechat://微信
                listener.onSharePlatform(SocializeMedia.WEIXIN);
                break;

            case R.id.ll_moment://朋友圈
                listener.onSharePlatform(SocializeMedia.WEIXIN_MONMENT);
                break;

            case R.id.ll_qq://qq
                listener.onSharePlatform(SocializeMedia.QQ);
                break;

            case R.id.ll_qzone://空间
                listener.onSharePlatform(SocializeMedia.QZONE);
                break;

            case R.id.ll_other://其它
                listener.onSharePlatform(SocializeMedia.GENERIC);
                break;

            case R.id.ll_link://复制链接
                listener.onSharePlatform(SocializeMedia.COPY);
                break;

            case R.id.select_city_sure:
                alertDialog.dismiss();
                break;


        }

    }


    public void showDialog() {
        // Every call builds a new view and a new dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialot_CitySelect);
        builder.setView(view);
        //初始化视图
        bindViews(view);
        alertDialog = builder.create();
        alertDialog.setView(view);
        alertDialog.show();


        // Gravity and width are set after show(); the width copies the display width, so a
        // 1080-pixel-wide screen gives a 1080-pixel sheet at the bottom edge.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth()); //宽度设置为全屏
        alertDialog.getWindow().setAttributes(p);     //设置生效


    }
}
