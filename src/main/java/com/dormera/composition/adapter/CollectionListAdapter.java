/*
 * Feeds saved compositions to a list view, one row per MyCollectionBean. Each row shows a title,
 * HTML content rendered as styled text, a count and, in edit mode, a selection checkbox. getView
 * reuses rows through the ItemHolder in the view tag and calls bindItem, which keeps each bean's
 * selected flag in step with its checkbox. setData and setEditStatus change the shared state and
 * refresh the list.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.bean.MyCollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 adapter
 */
public class CollectionListAdapter extends BaseAdapter {
    private List<MyCollectionBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    public boolean editMode = false;   // 默认为查看状态

    public CollectionListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Every position reports type 2, and getViewTypeCount returns 3 so that value stays below the
     * count; every itemType == 2 check in getView therefore passes.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public List<MyCollectionBean> getData(){
        return data;
    }

    /**
     * 获取编辑状态
     */
    public boolean getIsEdit() {
        return editMode;
    }

    @Override
    public MyCollectionBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        int itemType = getItemViewType(position);
        if (convertView == null) {
            if (itemType == 2) {
                convertView = inflater.inflate(R.layout.collection_comp_item_layout, null);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            }
        } else {
            if (itemType == 2) {
                holder = (ItemHolder) convertView.getTag();
            }
        }

        if (itemType == 2) {
            bindItem(holder,position);
        }
        return convertView;
    }

    private void bindItem(final ItemHolder holder, final int position) {

        // Appending an empty string turns a null title into the text null rather than passing null
        // on.
        holder.tv_comp_title.setText(data.get(position).title + "");
        // Html.fromHtml turns the tags in content into styled spans for display.
        Spanned sp = Html.fromHtml(data.get(position).content + "");
        holder.tv_comp_content.setText(sp);
        holder.tv_read_num.setText(data.get(position).number);
        holder.cb_select.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The listener is set before setChecked on purpose. On a recycled row the old listener
        // still points at the previous position, and calling setChecked first would write this
        // row's state into that other bean. In this order, the new listener just writes the same
        // value back.
        holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.get(position).selected = isChecked;
            }
        });
        holder.cb_select.setChecked(data.get(position).selected);
    }

    /**
     *  设置数据
     * @param list  加载数据
     * @param append  true 追加， false 覆盖之前的
     */
    public void setData(String orientation, List<MyCollectionBean> list, boolean append) {
        TextUtils.isEmpty(orientation);
        // A null list keeps the data but still refreshes. Append adds to the current list.
        // Otherwise the caller's list becomes the data, and clearing is skipped when it is that
        // same list.
        if (null != list) {
            if (append) {
                data.addAll(list);
            } else {
                if (data != list) data.clear();
                data = list;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置编辑状态
     */
    public void setEditStatus(boolean isShow) {
        // Returns early when the mode is unchanged, avoiding a redraw.
        if (this.editMode == isShow) {
            return;
        }
        this.editMode = isShow;
        notifyDataSetChanged();
    }

    class ItemHolder {
        @BindView(R.id.cb_select)
        CheckBox cb_select;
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

}
