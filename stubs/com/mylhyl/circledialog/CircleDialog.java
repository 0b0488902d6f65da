// Stands in for circleDialog's CircleDialog (com.mylhyl.circledialog): its Builder collects the
// title, text and buttons into CircleParams and shows them in a dialog whose view the tree's
// DialogViewCreator builds.
package com.mylhyl.circledialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.mylhyl.circledialog.params.CircleParams;

/**
 * show builds a plain Dialog, shows it at once and returns it, whereas the library's Builder shows
 * its dialog as a DialogFragment.
 */
public class CircleDialog {

    public static class Builder {
        private final Activity activity;
        private final CircleParams params = new CircleParams();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String text) {
            params.c = new CircleParams.TitleParams();
            params.c.text = text;
            return this;
        }

        public Builder setText(String text) {
            textParams().text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            textParams().textColor = color;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener, int textColor) {
            params.e = button(text, listener, textColor);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener, int textColor) {
            params.f = button(text, listener, textColor);
            return this;
        }

        public Dialog show() {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            params.a = dialog;
            dialog.setContentView(new DialogViewCreator(activity, params).createView());
            dialog.show();
            return dialog;
        }

        private CircleParams.TextParams textParams() {
            if (params.d == null) {
                params.d = new CircleParams.TextParams();
            }
            return params.d;
        }

        private static CircleParams.ButtonParams button(String text, View.OnClickListener listener, int textColor) {
            CircleParams.ButtonParams button = new CircleParams.ButtonParams();
            button.text = text;
            button.listener = listener;
            button.textColor = textColor;
            return button;
        }
    }
}
