package com.dormera.composition.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dormera.composition.AppApplication;

import app.support.DensityUtils;

/**
 * 居中显示的提示，可带图标
 */
public class ToastHelper {

    private static ToastHelper toastInstance;

    public static ToastHelper getToastInstance() {
        if (toastInstance == null) {
            toastInstance = new ToastHelper();
        }
        return toastInstance;
    }

    public void ToastShow(String message) {
        ToastShow(message, 0);
    }

    public void ToastShow(int messageRes) {
        ToastShow(messageRes, 0);
    }

    public void ToastShow(int messageRes, int imgResource) {
        ToastShow(AppApplication.getInstance().getString(messageRes), imgResource);
    }

    public void ToastShow(String message, int imgResource) {
        Context context = AppApplication.getInstance();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dip2px(context, 12);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        if (imgResource != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imgResource);
            layout.addView(image);
        }
        TextView text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setText(message);
        layout.addView(text);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
