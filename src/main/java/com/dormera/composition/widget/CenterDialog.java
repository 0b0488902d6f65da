/*
 * Shows a centred dialog built from a layout id, and routes clicks on the listed child views to
 * one listener whose return value decides whether the dialog closes. The setters only store
 * options, and onCreate reads them, so they take effect only when called before the dialog is
 * first shown. By default the window is four fifths of the screen width and an outside touch does
 * not close it.
 */
package com.dormera.composition.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dormera.composition.R;

public class CenterDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int layoutId;
    /**
     * Ids of views in the layout that get this dialog as their click listener; each must exist in
     * layoutId, because onCreate calls setOnClickListener on every lookup result.
     */
    private int[] clickItemIds;
    private CenterItemClickListener listener;

    //宽高比
    private double windowHeightWidthRatio = -1;
    //windows大小是否需要自己设置
    private boolean autoSetWindowSize = true;

    //点击外部是否可以取消dialog
    private boolean canceledOnTouchOutside = false;

    public CenterDialog(Context context, int layoutId, int[] clickItemIds) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.layoutId = layoutId;
        this.clickItemIds = clickItemIds;
    }

    @Override
    public void onClick(View v) {
        // A listener must be set before any listed view is clicked; true closes the dialog, false
        // keeps it showing.
        if (listener.OnCenterItemClick(this, v)) {
            dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_menu_animation);
        setContentView(layoutId);

        if (autoSetWindowSize) {
            // The context must be an Activity whenever automatic sizing is on; integer arithmetic
            // on a 1080-pixel display gives 1080 * 4 / 5 = 864.
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 4 / 5); //宽度设置为屏幕的0.8
            // Height changes only for a positive ratio, so the default -1 keeps the current
            // height; a ratio of 0.5 on a width of 864 gives 432.
            if (windowHeightWidthRatio > 0) {
                p.height = (int) (p.width * windowHeightWidthRatio);
            }
            getWindow().setAttributes(p);     //设置生效
        }

        setCanceledOnTouchOutside(canceledOnTouchOutside);//点击dialog外部是否取消

        //为各个需要设置监听的view添加点击事件
        for (int id : clickItemIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(CenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key closes the dialog on release, and the event still goes on to the base
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * dialog点击接口
     */
    public interface CenterItemClickListener {
        /**
         * dialog中的view被点击监听器
         *
         * @param dialog 当前dialog
         * @param view   被点击的view
         * @return true--关闭dialog；false--不关闭dialog。
         */
        public boolean OnCenterItemClick(CenterDialog dialog, View view);
    }

    /**
     * This height-to-width factor is used in onCreate only while automatic sizing is on; zero or a
     * negative value keeps the current height.
     */
    public void setWindowHeightWidthRatio(double windowHeightWidthRatio) {
        this.windowHeightWidthRatio = windowHeightWidthRatio;
    }

    /**
     * Passing false skips every size change in onCreate, so width and height stay as the window
     * already has them.
     */
    public void setAutoSetWindowSize(boolean b) {
        this.autoSetWindowSize = b;
    }

    public void setDlgCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
