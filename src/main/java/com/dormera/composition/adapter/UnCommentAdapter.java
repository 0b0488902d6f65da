/*
 * Shows one row per OrderListBean with the teacher's icon and name, a tip built from title and
 * draft, a time, and two action buttons. getView reuses the holder stored in a recycled view's
 * tag, and bindItem refills every view so nothing from an earlier row remains. Clicks on the two
 * buttons go to the OnUnCommentActionListener with the row position, and the listener decides what
 * each action does.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class UnCommentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<OrderListBean> orders;
    /**
     * Receives both button clicks. It is set once in the constructor and never replaced.
     */
    private OnUnCommentActionListener listener;

    public UnCommentAdapter(Context context, OnUnCommentActionListener listener) {
        orders = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;

    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public OrderListBean getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow slots and change when setData replaces or
        // grows the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder = null;
        if (null == convertView) {
            // Inflating with a null parent means the root layout params declared in the XML are
            // not applied.
            convertView = inflater.inflate(R.layout.un_comment_item_layout, null);
            itemHolder = new ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        bindItem(itemHolder, position);


        return convertView;
    }

    private void bindItem(ItemHolder holder, final int position) {
        // New listeners are set on each bind and replace those left by the row this view showed
        // before, so the captured position always matches the current row.
        holder.tv_request_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed. The listener looks up the order itself, for example
                // with getItem(position), which holds only until the list next changes.
                listener.onUnCommentClick(position);
            }
        });
        holder.tv_change_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChangeTeacher(position);
            }
        });

        // With a null URL the previous image is cleared, so a recycled row shows no other
        // teacher's icon.
        if (orders.get(position).url != null) {
            holder.sdv_teacher_icon.setImageURI(Uri.parse(orders.get(position).url));
        } else {
            holder.sdv_teacher_icon.setImageURI((Uri) null);
        }
        holder.tv_teacher_name.setText(TextUtils.isEmpty(orders.get(position).name) ? "暂无" :
                orders.get(position).name);
        // When a teacher is assigned the label reads "更换老师", otherwise "选择老师". The button is
        // enabled only when a teacher is assigned.
        holder.tv_change_teacher.setText(isTeacherAssigned(orders.get(position).name) ? "更换老师" : "选择老师");
        // Title and draft are joined with a single space. String concatenation prints a null field
        // as the text null.
        holder.tv_tip_info.setText(orders.get(position).title + " " + orders.get(position).draft);
        holder.tv_time.setText(orders.get(position).time);
        if (!isTeacherAssigned(orders.get(position).name)) {
            holder.tv_change_teacher.setEnabled(false);
        } else {
            holder.tv_change_teacher.setEnabled(true);
        }

    }

    /**
     * 老师是否已经分配
     */
    private boolean isTeacherAssigned(String teacherName) {
        // A missing name and the literal "未指派" both count as unassigned. equalsIgnoreCase makes
        // the match ignore letter case.
        return (!TextUtils.isEmpty(teacherName) &&
                !teacherName.equalsIgnoreCase("未指派"));
    }


    /**
     * Fields must match UnCommentAdapter$ItemHolder_ViewBinding, which ButterKnife.bind uses to
     * fill them from un_comment_item_layout.
     */
    class ItemHolder {
        @BindView(R.id.sdv_teacher_icon)
        SimpleDraweeView sdv_teacher_icon;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.tv_tip_info)
        TextView tv_tip_info;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_request_back)
        TextView tv_request_back;
        @BindView(R.id.tv_change_teacher)
        TextView tv_change_teacher;


        public ItemHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Despite its name, notify means append. When it is false, the caller's list replaces the
     * current one after the current list, if it is a different list, is cleared. A null list is
     * ignored.
     */
    public void setData(List<OrderListBean> data, boolean notify) {
        if (data == null) {
            return;
        }
        if (notify) {
            this.orders.addAll(data);
        } else {
            // When the same list is passed back, nothing is cleared or replaced and only the
            // refresh runs, so edits the caller made to that shared list become visible.
            if (this.orders != data) {
                this.orders.clear();
                this.orders = data;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Implemented by whoever constructs the adapter. Both methods receive the position of the row
     * whose button was clicked.
     */
    public interface OnUnCommentActionListener {
        /**
         * 归还点击事件
         */
        void onUnCommentClick(int position);

        /**
         * 改变老师
         */
        void onChangeTeacher(int position);

    }


}
