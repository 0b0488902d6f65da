package wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of a WheelView whose rows are text: each row is inflated from itemResource and
 * getItemText goes into its itemTextResource TextView (or the row itself when that id is 0).
 */
public abstract class WheelTextAdapter {

    private final Context context;
    private final int itemResource;
    private int itemTextResource;
    private final List<DataSetObserver> observers = new ArrayList<>();

    /**
     * minValue, maxValue and currentValue describe a numeric wheel; a text wheel takes its rows
     * from getItemsCount and getItemText, so they are not kept.
     */
    protected WheelTextAdapter(Context context, int itemResource, int itemTextResource,
                               int minValue, int maxValue, int currentValue) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        // A given convertView is reused as is, so it must come from the same itemResource.
        View view = convertView != null ? convertView : newItemView(parent);
        // An index outside the data shows an empty row without calling getItemText.
        textView(view).setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        return view;
    }

    /**
     * 非循环轮子首尾之外的空行
     */
    public View getEmptyItem(View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newItemView(parent);
        textView(view).setText("");
        return view;
    }

    private View newItemView(ViewGroup parent) {
        // Not attached; parent only supplies layout params, and the caller adds the row.
        return LayoutInflater.from(context).inflate(itemResource, parent, false);
    }

    private TextView textView(View view) {
        // With id 0 the row's root must itself be a TextView, or the cast fails.
        return (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        // Duplicates are kept: an observer added twice is told twice, and each unregister removes
        // one.
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    public void notifyDataChanged() {
        // Runs on the caller's thread; a WheelView observer drops its rows and redraws.
        for (DataSetObserver observer : observers) {
            observer.onChanged();
        }
    }
}
