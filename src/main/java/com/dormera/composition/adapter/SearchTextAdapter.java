/*
 * Lists keyword strings as tappable text rows; a tap passes the row's text to the
 * HistoryClickListener. Rows are recycled with a TextViewHolder tag and filled by bindText.
 * setData swaps in the caller's list and clearData empties it, each followed by a redraw.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;

import java.util.ArrayList;
import java.util.List;

public class SearchTextAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private HistoryClickListener listener;
    /**
     * Starts empty; after setData it is the caller's list itself, so clearData and changes made by
     * the caller act on the same list.
     */
    private List<String> items = new ArrayList<>();

    public SearchTextAdapter(Context context, HistoryClickListener listener){
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items == null?0:items.size();
    }

    @Override
    public String getItem(int position) {
        return items == null?null:items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //所有文字
        TextViewHolder textViewHolder = null;
        // Inflates only when no recycled row is offered; the holder kept in the tag saves the view
        // lookup on reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_comp_text_item, null);
            textViewHolder = new TextViewHolder(convertView);
            convertView.setTag(textViewHolder);
        } else {
            textViewHolder = (TextViewHolder) convertView.getTag();
        }
        bindText(textViewHolder, position);
        return convertView;
    }

    /**
     * A null list keeps the current keywords and skips the redraw.
     */
    public void setData(List<String> datas){
        if (datas != null){
            items = datas;
            notifyDataSetChanged();
        }
    }

    public List<String> getData(){
        return items;
    }

    /**
     * Empties the held list in place, which may be the list a caller passed to setData.
     */
    public void clearData(){
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 所有文字
     */
    class TextViewHolder {
        @BindView(R.id.tv_item_text)
        TextView tv_item_text;
        public TextViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface HistoryClickListener{
        void onHistoryItemClicked(String keyword);
    }

    private void bindText(TextViewHolder textViewHolder, final int position){
        textViewHolder.tv_item_text.setText(items.get(position));
        // A fresh listener each bind captures this row's position and reads the list at tap time,
        // so it reports whatever keyword sits at that position when tapped.
        textViewHolder.tv_item_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHistoryItemClicked(items.get(position));
            }
        });
    }
}
