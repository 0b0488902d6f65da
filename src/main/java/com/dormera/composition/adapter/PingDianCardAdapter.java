/*
 * Lists MyPdCardBean cards, each showing time, price and count, with a background picked from a
 * map keyed by the card's count. Rows are inflated once, their holder is cached in the view tag,
 * and bindItem fills it by position from the cards list. setData appends to or replaces that list
 * and then redraws.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.MyPdCardBean;

import app.support.HtmlTextUtil;

import java.util.ArrayList;
import java.util.List;

public class PingDianCardAdapter extends BaseAdapter {
    private List<MyPdCardBean> cards;
    private LayoutInflater inflater;

    public PingDianCardAdapter(Context context){
        cards = new ArrayList<MyPdCardBean>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public MyPdCardBean getItem(int i) {
        return cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemHolder hv;
        if (view == null) {
            view = inflater.inflate(R.layout.pingdian_card_item_layout, null);
            hv = new ItemHolder(view);
            view.setTag(hv);
        } else {
            hv = (ItemHolder) view.getTag();
        }
        bindItem(hv, position);
        return view;
    }

    private void bindItem(ItemHolder hv, int position){
        // The empty-string concatenation makes setText take text, so a numeric field is not
        // treated as a resource id.
        hv.tv_buy_time.setText(cards.get(position).time + "");
        hv.tv_price.setText(cards.get(position).price + "");
        hv.tv_count.setText(cards.get(position).count + "");
        // A count with an entry in the map gets that background. Any other count keeps the
        // background the recycled row already had.
        if (HtmlTextUtil.cardIconsMedium.containsKey(cards.get(position).count))
            hv.rl_bg.setBackgroundResource(HtmlTextUtil.cardIconsMedium.get(cards.get(position).count));
    }

    /**
     * Null input is ignored. Replace adopts the caller's list itself, and append copies its
     * elements into the current list.
     */
    public void setData(List<MyPdCardBean> obs, boolean append){
        if (obs != null) {
            if (append) this.cards.addAll(obs);
            else {
                if (this.cards != obs) this.cards.clear();
                this.cards = obs;
            }
            notifyDataSetChanged();
        }
    }

    class ItemHolder{
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;
        @BindView(R.id.tv_buy_time)
        TextView tv_buy_time;
        public ItemHolder(View v){
            ButterKnife.bind(this, v);
        }
    }
}
