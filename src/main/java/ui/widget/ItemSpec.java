/*
 * Holds the data for one item: its text, an optional id and an optional click listener.
 */
package ui.widget;

import android.view.View;

public class ItemSpec {

    /**
     * Stays -1 when the constructor takes no id.
     */
    public int id = -1;

    public String text;

    public View.OnClickListener clickListener;

    public ItemSpec(String text) {
        this.text = text;
    }

    public ItemSpec(String text, int id) {
        this.text = text;
        this.id = id;
    }

    public ItemSpec(String text, int id, View.OnClickListener clickListener) {
        this.text = text;
        this.id = id;
        this.clickListener = clickListener;
    }
}
