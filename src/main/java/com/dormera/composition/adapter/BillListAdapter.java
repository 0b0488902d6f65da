/*
 * Feeds a list of bill records grouped by month, drawing the first record of each month with a
 * header layout that also shows the month name. setData replaces or extends the list and triggers
 * a redraw. getItemViewType decides for each position whether the row starts a new month. getView
 * inflates or reuses the matching layout and passes the holder to bindMonthItem or bindItem, which
 * fill the same fields from the same record. ButterKnife fills each holder's fields through its
 * matching _ViewBinding class.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.BillsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillListAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before setData. After a replacing setData, this is the
     * caller's own list, not a copy.
     */
    private List<BillsBean> bills = new ArrayList<BillsBean>();
    private LayoutInflater inflater;

    public BillListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public BillsBean getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only types 0 (month header) and 2 (plain row) are returned. Each type must be below this
     * count, so 3 covers type 2.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * A row is a header when it is first, or when its may differs from the previous row's. For may
     * values "03","03","02" the types are 0, 2, 0. TextUtils.equals treats two nulls as equal.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position > 0 && !TextUtils.equals(bills.get(position).may, bills.get(position - 1).may)) {
            return 0;
        }
        return 2;
    }

    /**
     * Maps the two-digit keys "01" to "12" to the label written into tv_month. The map is static,
     * so all adapters share it.
     */
    static Map<String, String> monthNames = new HashMap<String, String>();

    static {
        monthNames.put("01", "一月");
        monthNames.put("02", "二月");
        monthNames.put("03", "三月");
        monthNames.put("04", "四月");
        monthNames.put("05", "五月");
        monthNames.put("06", "六月");
        monthNames.put("07", "七月");
        monthNames.put("08", "八月");
        monthNames.put("09", "九月");
        monthNames.put("10", "十月");
        monthNames.put("11", "十一月");
        monthNames.put("12", "十二月");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        MontHolder holder = null;
        ItemHolder itemHolder = null;
        // The list hands back only a convertView made for the same view type, so the tag casts
        // below match the layout inflated here.
        if (convertView == null) {
            if (type == 0) {
                convertView = inflater.inflate(R.layout.bill_month_item_layout, null);
                holder = new MontHolder(convertView);
                convertView.setTag(holder);
            } else if (type == 2) {
                convertView = inflater.inflate(R.layout.bill_common_item_layout, null);
                itemHolder = new ItemHolder(convertView);
                convertView.setTag(itemHolder);
            }
        } else {
            if (type == 0) {
                holder = (MontHolder) convertView.getTag();
            } else if (type == 2) {
                itemHolder = (ItemHolder) convertView.getTag();
            }
        }

        if (type == 0) {
            bindMonthItem(holder, position);
        } else if (type == 2) {
            bindItem(itemHolder, position);
        }
        return convertView;
    }

    private void bindMonthItem(MontHolder holder, int position) {
        // When may has no entry in monthNames, tv_month keeps whatever text it already holds.
        if (monthNames.containsKey(bills.get(position).may)) {
            holder.tv_month.setText(monthNames.get(bills.get(position).may));
        }
        holder.tv_time_format.setText(bills.get(position).ctime);
        holder.tv_time.setText(bills.get(position).time);
        String price = "-";
        // A type equal to "退款" gets the refund icon, opaque red text and a "+" sign. Any other
        // type, including null, gets the invite icon, dark grey text and "-". For that refund type
        // with price "30", the text is "+30".
        if ("退款".equals(bills.get(position).type)) {
            holder.sdv_teacher_icon.setImageResource(R.mipmap.refunds_icon);
            holder.tv_price.setTextColor(0xFFFF3B30);
            price = "+";
        } else {
            holder.sdv_teacher_icon.setImageResource(R.mipmap.invite_icon);
            holder.tv_price.setTextColor(0xFF333333);
            price = "-";
        }
        holder.tv_price.setText(price + bills.get(position).price);

        // Joins type and title with a hyphen on one line.
        holder.tv_title_and_reason.setText(bills.get(position).type + "-" + bills.get(position).title);

    }


    /**
     * Same body as bindMonthItem minus the month label, so a change to one usually needs the same
     * change here.
     */
    private void bindItem(ItemHolder holder, int position) {
        holder.tv_time_format.setText(bills.get(position).ctime);
        holder.tv_time.setText(bills.get(position).time);
        String price = "-";
        if ("退款".equals(bills.get(position).type)) {
            holder.sdv_teacher_icon.setImageResource(R.mipmap.refunds_icon);
            holder.tv_price.setTextColor(0xFFFF3B30);
            price = "+";
        } else {
            holder.sdv_teacher_icon.setImageResource(R.mipmap.invite_icon);
            holder.tv_price.setTextColor(0xFF333333);
            price = "-";
        }
        holder.tv_price.setText(price + bills.get(position).price);

        holder.tv_title_and_reason.setText(bills.get(position).type + "-" + bills.get(position).title);


    }

    class MontHolder {
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.tv_time_format)
        TextView tv_time_format;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_title_and_reason)
        TextView tv_title_and_reason;
        @BindView(R.id.sdv_teacher_icon)
        ImageView sdv_teacher_icon;

        public MontHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    class ItemHolder {


        @BindView(R.id.tv_time_format)
        TextView tv_time_format;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.sdv_teacher_icon)
        ImageView sdv_teacher_icon;
        @BindView(R.id.tv_title_and_reason)
        TextView tv_title_and_reason;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null list is ignored and causes no redraw. Appending adds to the current list. Replacing
     * clears the old list only when it is a different object, because clearing the same object
     * would empty the incoming data; the adapter then holds the caller's list itself.
     */
    public void setData(List<BillsBean> bills, boolean isLoadMore) {
        if (bills != null) {
            if (isLoadMore) {
                this.bills.addAll(bills);
            } else {
                if (this.bills != bills) this.bills.clear();
                this.bills = bills;
            }
            notifyDataSetChanged();
        }
    }

}
