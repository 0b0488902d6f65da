/*
 * Shows FirstPageCompBean entries in category_comp_item_layout rows, each with title, content,
 * author, codename, grade and time. getView reuses the ItemHolder kept in a row's tag, and
 * bindItem writes the current item into it. setData supplies or extends the items.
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
import com.dormera.composition.bean.FirstPageCompBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryCompAdapter extends BaseAdapter {

    private List<FirstPageCompBean> comps = new ArrayList<FirstPageCompBean>();
    private LayoutInflater inflater;
    private OnCompItemClickListener listener;

    public CategoryCompAdapter(Context context, OnCompItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return comps.size();
    }

    @Override
    public FirstPageCompBean getItem(int position) {
        return comps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.category_comp_item_layout, null);

            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(ItemHolder holder, final int position) {

        holder.tv_comp_content.setText(comps.get(position).content);
        holder.tv_comp_title.setText(comps.get(position).title);
        // Appending "" turns each value into text whatever its type, and a null field shows as the
        // literal text "null".
        holder.tv_nickName.setText(comps.get(position).author+"");
        holder.tv_comp_style.setText(comps.get(position).codename+"");
        holder.tv_grade.setText(comps.get(position).grade+"");
        holder.tv_comp_time.setText(comps.get(position).time+"");
    }

    class ItemHolder {

        @BindView(R.id.tv_comp_title)
        TextView tv_comp_title;
        @BindView(R.id.tv_comp_content)
        TextView tv_comp_content;
        @BindView(R.id.ll_find_common_item)
        LinearLayout ll_find_common_item;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.tv_grade)
        TextView tv_grade;
        @BindView(R.id.tv_comp_style)
        TextView tv_comp_style;
        @BindView(R.id.tv_comp_time)
        TextView tv_comp_time;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends, or replaces by reference, like the other adapters. notifyDataSetChanged here also
     * runs when comps is null, which redraws the unchanged list.
     */
    public void setData(List<FirstPageCompBean> comps, boolean isLoadMore) {
        if (comps != null) {
            if (isLoadMore) {
                this.comps.addAll(comps);
            } else {
                if (this.comps != comps) this.comps.clear();
                this.comps = comps;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Callback that receives a row position. The adapter keeps the one instance passed to its
     * constructor.
     */
    public interface OnCompItemClickListener {
        public void onCompItemClicked(int position);
    }


}
