// Stands in for circleDialog's CircleParams (com.mylhyl.circledialog), whose fields the tree's
// DialogViewCreator reads under their short names: what one dialog shows.
package com.mylhyl.circledialog.params;

import android.app.Dialog;
import android.view.View;

public class CircleParams {
    /** The dialog these params are shown in. */
    public Dialog a;
    /** The dialog's own settings. */
    public DialogParams b = new DialogParams();
    /** Title. */
    public TitleParams c;
    /** Text. */
    public TextParams d;
    /** Negative button. */
    public ButtonParams e;
    /** Positive button. */
    public ButtonParams f;
    /** Items, progress and input: no dialog of this app has them. */
    public Object g;
    public Object h;
    public Object i;

    public static class DialogParams {
        /** Animation resource run when the view is refreshed; 0 for none. */
        public int h;
    }

    public static class TitleParams {
        public String text;
    }

    public static class TextParams {
        public String text;
        public int textColor;
    }

    public static class ButtonParams {
        public String text;
        public int textColor;
        public View.OnClickListener listener;
    }
}
