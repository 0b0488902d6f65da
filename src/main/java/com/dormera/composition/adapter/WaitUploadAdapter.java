/*
 * Lists unpaid orders waiting for upload and passes taps back to the screen. The listener given at
 * construction receives the row position when the upload text or the rl_down_icon area is tapped.
 * That position is an index into the list set by setData, and getItem returns the order at it.
 * getView inflates a row or reuses one, and bindItem fills it with the title, draft, time, price
 * and invited teacher.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.UnPayOrderBean;

import java.util.ArrayList;
import java.util.List;

public class WaitUploadAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<UnPayOrderBean> items = new ArrayList<>();
    private WaitUploadListener listener;

    public WaitUploadAdapter(Context context, WaitUploadListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UnPayOrderBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.wait_upload_item_layout, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    /**
     * Click listeners are set again on every bind, so a recycled row reports the position it now
     * shows rather than the one it was built for.
     */
    private void bindItem(final ItemHolder holder, final int position) {
        holder.tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUploadClick(position);
            }
        });
        holder.tv_comp_title.setText(items.get(position).title + "");
        holder.tv_draft_num.setText(items.get(position).draft);
        holder.tv_time.setText(items.get(position).time + "");
        // An empty or missing price shows a default of "￥38.00". Otherwise the price is shown as
        // given after the yuan sign.
        holder.tv_price.setText("￥" + (TextUtils.isEmpty(items.get(position).price) ? "38.00" : items.get(position).price));
        holder.rl_down_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped layout is passed along with the position, so the listener receives
                // that view too.
                listener.onDownIconClick(position, holder.rl_down_icon);
            }
        });

        // An empty teacher name shows a placeholder meaning "none yet" after the label meaning
        // "invited teacher".
        holder.tv_invite_teacher.setText("邀请老师：" + (TextUtils.isEmpty(items.get(position).tname) ? "暂无" : items.get(position).tname) + "");
    }

    /**
     * Null is ignored and no refresh happens. Append adds the data after the current rows.
     * Otherwise the caller's list becomes the backing list, so the positions passed to the
     * listener index that list.
     */
    public void setData(List<UnPayOrderBean> data, boolean append) {
        if (data != null) {
            if (append) {
                items.addAll(data);
            } else {
                // The old list is cleared only when a different list arrives, because clearing the
                // same list would empty the new data.
                if (items != data) {
                    items.clear();
                }
                items = data;
            }
            notifyDataSetChanged();
        }
    }


    class ItemHolder {
        @BindView(R.id.tv_comp_title)
        TextView tv_comp_title;
        @BindView(R.id.tv_draft_num)
        TextView tv_draft_num;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_upload)
        TextView tv_upload;
        @BindView(R.id.rl_down_icon)
        RelativeLayout rl_down_icon;
        @BindView(R.id.tv_invite_teacher)
        TextView tv_invite_teacher;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public ItemHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Implemented by the owner of the list. Each callback runs on a tap and receives the position
     * the row had when it was last bound.
     */
    public interface WaitUploadListener {
        void onUploadClick(int position);

        void onDownIconClick(int position, View view);
    }

}
