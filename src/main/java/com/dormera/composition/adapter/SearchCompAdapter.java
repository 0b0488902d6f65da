/*
 * Lists composition search results in an AdapterView, recycling each row view with an ItemHolder
 * kept in the view's tag. Results arrive through setData, which either appends a page or replaces
 * the whole list, then asks the view to redraw. getView fetches or creates the holder and hands
 * it, with the position, to bindItem.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.FindCompListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchCompAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 before any setData; after a replacing setData it is the
     * caller's own list, not a copy.
     */
    private List<FindCompListBean> items = new ArrayList<>();

    private LayoutInflater inflater;
    private CompItemClickListener listener;

    public SearchCompAdapter(Context context, CompItemClickListener listener){
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder = null;
        // A null convertView means no recycled row is offered, so a new one is inflated and its
        // holder stored as the tag; recycled rows reuse that tag and skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.find_comp_item_layout, null);
            itemHolder = new ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        bindItem(itemHolder, position);
        return convertView;
    }

    /**
     * With append true the new items go after the current ones, e.g. 10 held plus 10 passed gives
     * 20. Otherwise the old list is emptied and the passed list becomes the held one. A null list
     * changes nothing but still triggers a redraw.
     */
    public void setData(List<FindCompListBean> data, boolean append) {
        if (data != null) {
            if (append){
                items.addAll(data);
            }else{
                // The identity check stops the clear from wiping the incoming data when the caller
                // passes back the list this adapter already holds.
                if (items != data) items.clear();
                items = data;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Holds the row's views once ButterKnife has found them, so a rebind of a recycled row needs
     * no search of the layout.
     */
    class ItemHolder {
        @BindView(R.id.ll_find_common_item)
        LinearLayout ll_find_common_item;
        @BindView(R.id.tv_comp_title)
        TextView tv_comp_title;
        @BindView(R.id.tv_comp_content)
        TextView tv_comp_content;
        @BindView(R.id.tv_read_num)
        TextView tv_read_num;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    public interface CompItemClickListener {
        void onCompItemClicked(int index);
    }

    private void bindItem(ItemHolder itemHolder, final int index) {
    }
}
