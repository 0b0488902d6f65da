/*
 * Lists refund records (SaleAfterBean), one row each, with avatar, name, status, action label,
 * price and time. The row's status and action labels depend on the record's state code. Rows are
 * inflated once and hold their cached holder in the view tag. A tap on a row's detail view reports
 * that row's position to the listener given to the constructor. setData appends to or replaces the
 * backing list and then redraws.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.SaleAfterBean;

import java.util.ArrayList;
import java.util.List;

public class SaleAfterAdapter extends BaseAdapter {

    private List<SaleAfterBean> items;
    private LayoutInflater inflater;
    /**
     * Called with the adapter position of the tapped row, which is an index into items.
     */
    OnDetailClickListener detailListener;

    public SaleAfterAdapter(Context context, OnDetailClickListener listener){
        items = new ArrayList<SaleAfterBean>();
        inflater = LayoutInflater.from(context);
        detailListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SaleAfterBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemHolder hv;
        if (view == null) {
            view = inflater.inflate(R.layout.sale_after_item_layout, null);
            hv = new ItemHolder(view);
            view.setTag(hv);
        } else {
            hv = (ItemHolder) view.getTag();
        }
        bindItem(hv, position);
        return view;
    }

    private void bindItem(ItemHolder hv, final int position){
        // The listener is set again on each bind, so a recycled row reports its current position
        // and not the one it was first bound to.
        hv.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailListener.onDetailClickedListener(position);
            }
        });
        hv.tv_teacher_name.setText(items.get(position).name+"");
        hv.sdv_teacher_icon.setImageURI(Uri.parse(items.get(position).url));
        // Switching on a String compares with equals, and a null state throws
        // NullPointerException. State "5" and state "7" each get their own label pair, and any
        // other code gets the default pair.
        switch (items.get(position).state){
            case "5":
                hv.tv_back_status.setText("退款中");
                hv.tv_detail.setText("取消退款");
                break;
            // Listing default before case "7" does not change which case matches, because Java
            // tries every case label first. The break prevents falling through into "7".
            default:
                hv.tv_back_status.setText("已退款");
                hv.tv_detail.setText("查看详情");
                break;
            case "7":
                hv.tv_back_status.setText("退款申请被拒绝");
                hv.tv_detail.setText("查看详情");
                break;
        }
        hv.tv_tip_info.setText(items.get(position).title+"  "+items.get(position).draft );
        // The money value is prefixed with the currency sign, so a money of 30 shows as ￥30.
        hv.tv_price.setText("￥"+items.get(position).money);
        hv.tv_time.setText(items.get(position).back_time+"");
    }

    /**
     * Null input is ignored. Otherwise, append extends the list, and replace takes obs itself
     * after clearing the old list, unless obs is that same list.
     */
    public void setData(List<SaleAfterBean> obs, boolean append){
        if (obs != null) {
            if (append) this.items.addAll(obs);
            else {
                if (this.items != obs) this.items.clear();
                this.items = obs;
            }
            notifyDataSetChanged();
        }
    }

    class ItemHolder{
        @BindView(R.id.sdv_teacher_icon)
        SimpleDraweeView sdv_teacher_icon;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.tv_tip_info)
        TextView tv_tip_info;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_back_status)
        TextView tv_back_status;
        public ItemHolder(View v){
            ButterKnife.bind(this, v);
        }
    }

    /**
     * The position passed in is an index into the adapter's items list at the time of the tap.
     */
    public interface OnDetailClickListener{
        void onDetailClickedListener(int position);
    }
}
