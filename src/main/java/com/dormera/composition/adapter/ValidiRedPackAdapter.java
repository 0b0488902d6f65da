/*
 * Lists red packets that can still be used. setData fills or extends the list and refreshes.
 * getView inflates the shared red_pack_item_layout row or reuses one, and bindItem writes the
 * title, an expiry line and the whole-number amount. Only three views of that row are bound here,
 * so the stamp and colours stay as the layout defines them.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.RedPackBean;

import java.util.ArrayList;
import java.util.List;

public class ValidiRedPackAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<RedPackBean> items = new ArrayList<>();

    public ValidiRedPackAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RedPackBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // The holder is saved as the row's tag when the row is inflated, and read back when the
        // row is recycled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.red_pack_item_layout, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(ItemHolder holder, int position) {
        holder.tv_red_pack_title.setText(items.get(position).name + "");
        // The end time is shown after a label meaning "valid until".
        holder.tv_red_pack_time.setText("有效期至：" + items.get(position).etime);

        // As in the expired list, "12.50" shows as "12". A price with no dot, or an empty one, is
        // shown unchanged.
        if (!TextUtils.isEmpty(items.get(position).price) && items.get(position).price.contains(".")) {
            String[] ss = items.get(position).price.split("\\.");
            holder.tv_money.setText(ss[0] + "");
        } else {
            holder.tv_money.setText(items.get(position).price + "");
        }
    }

    /**
     * Null is ignored. Append adds the data after the current items. Replace adopts the caller's
     * list, first clearing the previous list unless it is the same list.
     */
    public void setData(List<RedPackBean> data, boolean append) {
        if (data != null) {
            if (append) {
                items.addAll(data);
            } else {
                if (items != data) {
                    items.clear();
                }
                items = data;
            }
            notifyDataSetChanged();
        }
    }


    class ItemHolder {
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_red_pack_time)
        TextView tv_red_pack_time;
        @BindView(R.id.tv_red_pack_title)
        TextView tv_red_pack_title;

        public ItemHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }


}
