/*
 * Lists purchasable cards one per row, showing a count icon, the prices and a validity period.
 * Taps on a row's buy button go to the PingDianCardListView given at construction. getView reuses
 * the ItemHolder kept in a row's tag, and bindItem refreshes the fields for the current position.
 * setData replaces or extends the card list.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.dormera.composition.bean.PingDianCard;

import app.view.PingDianCardListView;

import app.support.HtmlTextUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyCardAdapter extends BaseAdapter {


    private List<PingDianCard> cards = new ArrayList<PingDianCard>();
    private LayoutInflater inflater;
    private PingDianCardListView buyListener;

    public BuyCardAdapter(Context context, PingDianCardListView buyListener) {
        inflater = LayoutInflater.from(context);
        this.buyListener = buyListener;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public PingDianCard getItem(int i) {
        return cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.buy_card_item_layout, null);

            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(ItemHolder holder, final int position) {

        // Runs on every bind. setFlags replaces the paint's flags with the strike-through flag
        // alone.
        holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A new listener is attached on each bind and captures position, so a recycled row reports
        // the card it shows now.
        holder.rl_buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyListener.skipToBuyCard(cards.get(position));
            }
        });
        // The background changes only when count is non-empty and has an icon in
        // HtmlTextUtil.cardIconsSmall. Otherwise the row keeps the background it already had.
        if (!TextUtils.isEmpty(cards.get(position).count) && HtmlTextUtil.cardIconsSmall.containsKey(cards.get(position).count)) {
            holder.rl_img.setBackgroundResource(HtmlTextUtil.cardIconsSmall.get(cards.get(position).count));
        }
        holder.tv_count.setText(cards.get(position).count);
        holder.tv_new_price.setText(cards.get(position).new_price);
        holder.tv_old_price.setText("¥" + cards.get(position).old_price);
        // The old price shows only when it is non-empty and differs from the new price. Old "128"
        // with new "99" shows a struck-through "¥128"; old "99" with new "99" hides it. The test
        // is plain string equality, so "99" and "99.0" count as different.
        if (!TextUtils.isEmpty(cards.get(position).old_price)) {
            if (cards.get(position).old_price.equals(cards.get(position).new_price)) {
                holder.tv_old_price.setVisibility(View.GONE);
            } else {
                holder.tv_old_price.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_old_price.setVisibility(View.GONE);
        }
        holder.tv_validate_num.setText("有效期：" + cards.get(position).time + "天");

    }

    class ItemHolder {

        @BindView(R.id.tv_old_price)
        TextView tv_old_price;
        @BindView(R.id.rl_buy_btn)
        RelativeLayout rl_buy_btn;
        @BindView(R.id.rl_img)
        RelativeLayout rl_img;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_new_price)
        TextView tv_new_price;
        @BindView(R.id.tv_validate_num)
        TextView tv_validate_num;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Behaves like BillListAdapter.setData: a null list is ignored, and a replace keeps the
     * caller's list by reference.
     */
    public void setData(List<PingDianCard> cards, boolean isLoadMore) {
        if (cards != null) {
            if (isLoadMore) {
                this.cards.addAll(cards);
            } else {
                if (this.cards != cards) this.cards.clear();
                this.cards = cards;
            }
            notifyDataSetChanged();
        }
    }

}
