// Stands in for circleDialog's default DialogViewBuilder (com.mylhyl.circledialog): builds the
// dialog's view from CircleParams in plain views: title, text and one or two buttons that run
// their listener and close the dialog.
package com.mylhyl.circledialog.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.DialogViewBuilder;
import com.mylhyl.circledialog.params.CircleParams;

/**
 * The builders for items, items buttons, progress and input do nothing here, and so do the
 * refreshes of items and progress and regInputListener; the library builds and updates those
 * parts.
 */
public class DefaultDialogViewBuilder implements DialogViewBuilder {

    private final Context context;
    private final CircleParams params;
    private LinearLayout root;
    private TextView textView;

    public DefaultDialogViewBuilder(Context context, CircleParams params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void buildRoot() {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void buildTitle() {
        TextView title = textView(params.c.text, 0xff333333);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);
    }

    @Override
    public void buildText() {
        textView = textView(params.d.text, params.d.textColor != 0 ? params.d.textColor : 0xff666666);
        root.addView(textView);
    }

    @Override
    public void buildSingleButton() {
        LinearLayout buttons = buttonRow();
        buttons.addView(button(params.e != null ? params.e : params.f), buttonParams());
    }

    @Override
    public void buildMultipleButton() {
        LinearLayout buttons = buttonRow();
        buttons.addView(button(params.e), buttonParams());
        buttons.addView(button(params.f), buttonParams());
    }

    @Override
    public void buildItems() {
    }

    @Override
    public void buildItemsButton() {
    }

    @Override
    public void buildProgress() {
    }

    @Override
    public void buildInput() {
    }

    @Override
    public void refreshText() {
        if (textView != null) {
            textView.setText(params.d.text);
        }
    }

    @Override
    public void refreshItems() {
    }

    @Override
    public void refreshProgress() {
    }

    @Override
    public void regInputListener() {
    }

    private TextView textView(String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    private LinearLayout buttonRow() {
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons);
        return buttons;
    }

    private LinearLayout.LayoutParams buttonParams() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    private TextView button(final CircleParams.ButtonParams button) {
        TextView view = textView(button.text, button.textColor != 0 ? button.textColor : 0xff007aff);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button.listener != null) {
                    button.listener.onClick(v);
                }
                params.a.dismiss();
            }
        });
        return view;
    }
}
