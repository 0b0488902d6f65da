/*
 * Backs a list of MessageBean rows whose checkboxes appear only in edit mode. getView inflates a
 * row once, caches an ItemHolder in its tag and lets bindItem fill it by position from dataList.
 * Selection lives in each bean's selected flag, written by the checkbox listener or by
 * onItemLayoutClicked. setData, setEditStatus and onItemLayoutClicked each end with
 * notifyDataSetChanged, which rebinds the visible rows.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.MessageBean;

import app.support.HtmlTextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    public boolean editMode = false;
    private LayoutInflater inflater;
    private List<MessageBean> dataList;

    public MessageListAdapter(Context context){
        new SimpleDateFormat("yy/MM/dd HH:mm");
        dataList = new ArrayList<MessageBean>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's edits change the rows without
     * triggering a redraw.
     */
    public List<MessageBean> getData(){
        return dataList;
    }

    /**
     * Returns the boxed position rather than the bean at that position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemHolder hv;
        // Only a row with no recycled view is inflated; a reused row takes the holder cached in
        // its tag and skips the view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.message_common_item, null);
            hv = new ItemHolder(view);
            view.setTag(hv);
        } else {
            hv = (ItemHolder) view.getTag();
        }
        bindItem(hv, position);
        return view;
    }

    private void bindItem(ItemHolder hv, final int position){
        hv.cb_select.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The listener is replaced before setChecked below. Otherwise the listener left from the
        // row's previous position would fire and write this row's state into that other bean.
        hv.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                dataList.get(position).selected = b;
            }
        });
        hv.cb_select.setChecked(dataList.get(position).selected);
        hv.tv_msg_name.setText(dataList.get(position).title);
        // String concatenation forces the CharSequence overload of setText whatever the field's
        // type, and a null value shows as the text null.
        hv.tv_msg_content.setText(dataList.get(position).infc+"");
        hv.tv_msg_time.setText(dataList.get(position).time);
        // When the icon key is not in the map, the ImageView keeps whatever image this recycled
        // row showed last.
        if (HtmlTextUtil.messageIcons.containsKey(dataList.get(position).icon))
            hv.iv_icon.setImageResource(HtmlTextUtil.messageIcons.get(dataList.get(position).icon));
    }

    /**
     * Flips the bean's flag and redraws, and the rebind updates the checkbox through setChecked.
     */
    public void onItemLayoutClicked(int position){
        dataList.get(position).selected = !dataList.get(position).selected;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. Append adds to the current list. Replace adopts the caller's list by
     * reference, so later changes to obs show up in the adapter.
     */
    public void setData(List<MessageBean> obs, boolean append){
        if (obs == null) return;
        if(append) this.dataList.addAll(obs);
        else {
            // The identity check keeps setData(list, false), called twice with the same list, from
            // clearing the very list it is about to adopt.
            if (this.dataList != obs) this.dataList.clear();
            this.dataList = obs;
        }
        notifyDataSetChanged();
    }

    public void setEditStatus(boolean edit){
        // An unchanged mode returns early and skips a needless redraw.
        if(editMode == edit) return;
        editMode = edit;
        notifyDataSetChanged();
    }

    public boolean getIsEdit() {
        return editMode;
    }

    /**
     * Its fields are package-private so that the binding class in the same package can assign
     * them.
     */
    class ItemHolder{
        @BindView(R.id.cb_select)
        CheckBox cb_select;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_msg_name)
        TextView tv_msg_name;
        @BindView(R.id.tv_msg_content)
        TextView tv_msg_content;
        @BindView(R.id.tv_msg_time)
        TextView tv_msg_time;
        public ItemHolder(View v){
            ButterKnife.bind(this, v);
        }
    }
}
