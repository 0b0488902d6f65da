/*
 * Lists red packets that have expired or have already been used, all drawn in light grey with a
 * status stamp. setData fills or extends the list and refreshes. getView inflates a row or reuses
 * one and reads the holder from the row's tag. bindItem then writes the title, end time and
 * whole-number amount into the row.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.RedPackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 失效红包和已使用红包的适配器
 */

public class UnValidiRedPackAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<RedPackBean> items = new ArrayList<>();
    private boolean used = false; //是否是已使用的红包

    public UnValidiRedPackAdapter(Context context, boolean used) {
        this.inflater = LayoutInflater.from(context);
        this.used = used;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A row is inflated, and its holder stored as the tag, only when no recycled row is passed
        // in. A recycled row already carries its holder, and the cast in the else branch depends
        // on that.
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
        holder.tv_money.setTextColor(Color.LTGRAY);
        holder.tv_red_pack_time.setTextColor(Color.LTGRAY);
        holder.tv_red_pack_title.setTextColor(Color.LTGRAY);
        holder.tv_unit.setTextColor(Color.LTGRAY);
        holder.tv_red_pack_title.setText(items.get(position).name + "");
        holder.tv_red_pack_time.setText(items.get(position).etime + "");
        holder.iv_status.setVisibility(View.VISIBLE);
        // The flag set at construction picks the stamp for every row: the used picture when true,
        // the expired picture when false.
        holder.iv_status.setImageResource(used ? R.mipmap.red_pack_used : R.mipmap.red_pack_out_date);

        // A price with a dot shows only the part before the dot, so "12.50" shows as "12". A price
        // with no dot, or an empty one, is shown as given.
        if (!TextUtils.isEmpty(items.get(position).price) && items.get(position).price.contains(".")) {
            String[] ss = items.get(position).price.split("\\.");
            holder.tv_money.setText(ss[0] + "");
        } else {
            holder.tv_money.setText(items.get(position).price + "");
        }
    }

    /**
     * A null list is ignored and no refresh happens. With append, the new items go after the
     * current ones. Otherwise the adapter keeps the caller's list itself, so later appends also
     * grow that list.
     */
    public void setData(List<RedPackBean> data, boolean append) {
        if (data != null) {
            if (append) {
                items.addAll(data);
            } else {
                // Clearing is skipped when the same list is passed back, because clearing it would
                // also empty the incoming data.
                if (items != data) {
                    items.clear();
                }
                items = data;
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Holds the views of one row, so they are looked up once per inflated row instead of on every
     * bind.
     */
    class ItemHolder {

        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;
        @BindView(R.id.tv_red_pack_time)
        TextView tv_red_pack_time;
        @BindView(R.id.tv_red_pack_title)
        TextView tv_red_pack_title;
        @BindView(R.id.iv_status)
        ImageView iv_status;
        @BindView(R.id.tv_unit)
        TextView tv_unit;

        public ItemHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
