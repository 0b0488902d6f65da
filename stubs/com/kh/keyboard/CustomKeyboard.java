// Stands in for CustomKeyboard (com.kh.keyboard): an on-screen keyboard of digits and letters shown
// at the bottom of the activity in place of the system keyboard; its keys type into the EditText
// given to show, delete before the cursor, switch case and close the keyboard.
package com.kh.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class CustomKeyboard {

    private static final String[] ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};
    private static final String SHIFT = "⇧";
    private static final String DELETE = "⌫";
    private static final String DONE = "完成";

    private final Activity activity;
    private final LinearLayout keyboardView;
    private EditText editText;
    private boolean upperCase;

    public CustomKeyboard(Activity activity) {
        this.activity = activity;
        keyboardView = new LinearLayout(activity);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setBackgroundColor(Color.LTGRAY);
        keyboardView.setClickable(true);
        for (int i = 0; i < ROWS.length; i++) {
            LinearLayout row = row(activity);
            if (i == ROWS.length - 1) {
                row.addView(key(activity, SHIFT));
            }
            for (char c : ROWS[i].toCharArray()) {
                row.addView(key(activity, String.valueOf(c)));
            }
            if (i == ROWS.length - 1) {
                row.addView(key(activity, DELETE));
            }
        }
        row(activity).addView(key(activity, DONE));
    }

    public void show(EditText editText) {
        this.editText = editText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (keyboardView.getParent() == null) {
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        keyboardView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        keyboardView.setVisibility(View.GONE);
    }

    private void press(String key) {
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (DONE.equals(key)) {
            hide();
        } else if (SHIFT.equals(key)) {
            upperCase = !upperCase;
        } else if (DELETE.equals(key)) {
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.replace(Math.min(start, end), Math.max(start, end), upperCase ? key.toUpperCase() : key);
        }
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        keyboardView.addView(row);
        return row;
    }

    private Button key(Context context, final String key) {
        Button button = new Button(context);
        button.setText(key);
        button.setAllCaps(false);
        button.setPadding(0, 0, 0, 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                press(key);
            }
        });
        return button;
    }
}
