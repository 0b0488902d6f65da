/*
 * Pairs a label with a priority, which defaults to -1 when none is given.
 */
package ui.widget;

public class LabelSpec {

    public int priority = -1;
    public String label;

    public LabelSpec(String str) {
        this.label = str;
    }

    public LabelSpec(String str, int i) {
        this.label = str;
        this.priority = i;
    }
}
