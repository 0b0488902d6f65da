/*
 * Feeds a list of followed teachers to a list view, one row per SearchTeacherBean, with an edit
 * mode in which each row shows a selection checkbox. getView reuses rows through the ItemHolder
 * kept in the view tag and hands off to bindItem, which copies the bean's fields into the row and
 * wires the selection listeners. The selected flag lives on the beans, so it survives scrolling
 * and can be read back through getData.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.SearchTeacherBean;

import app.support.GradeConstants;
import app.support.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏老师 adapter
 */
public class CollectTeacherAdapter extends BaseAdapter {
    /**
     * Not fixed to this initial ArrayList: a setData call that does not append makes this the
     * caller's own list, and later appends then add to that list.
     */
    private List<SearchTeacherBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    public boolean editMode = false;   // 默认为查看状态

    public CollectTeacherAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return data.size();
    }

    public List<SearchTeacherBean> getData(){
        return data;
    }
    /**
     * 获取编辑状态
     */
    public boolean getIsEdit() {
        return editMode;
    }

    @Override
    public SearchTeacherBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.collect_teacher_item, null);
            holder = new ItemHolder(convertView);
            // The holder rides in the tag so a recycled convertView skips the id lookups.
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        bindItem(holder,position);

        return convertView;
    }

    private void bindItem(final ItemHolder holder, final int position) {
        holder.sdv_teacher.setImageURI(Uri.parse(data.get(position).url));
        holder.tv_teacher_name.setText(data.get(position).name);
        // Only the exact text 正常 gives the normal icon; any other state, including null, gives the
        // rest icon.
        holder.iv_tea_status.setImageResource("正常".equals(data.get(position).state) ?
                R.mipmap.tea_state_normal:R.mipmap.tea_state_rest);
        // With comNo 3 and delayNo 5 the two texts become 已评点3  · and   待评点5.
        holder.tv_already_com.setText("已评点" + String.valueOf(data.get(position).comNo)
                + "  ·");
        holder.tv_un_com.setText("  待评点" + data.get(position).delayNo);
        // An edutime of 4 gives 4年教龄/ followed by the GRADE_NAMES entry for grade.
        holder.tv_teach_age.setText(data.get(position).edutime + "年教龄/"
                + GradeConstants.GRADE_NAMES.get(data.get(position).grade));
        holder.tv_comment_price.setText(StringUtils.subZeroAndDot(data.get(position).price));
        final boolean status = data.get(position).selected;
        holder.rl_check_box.setVisibility(editMode ? View.VISIBLE:View.GONE);
        // cb_select reacts to clicks, not to check changes, so setting its state here never flips
        // the flag.
        holder.cb_select.setChecked(status);
        // Listeners are replaced on every bind so that a recycled row acts on its current
        // position; a tap on the surrounding area flips the flag and redraws so the checkbox shows
        // the new value.
        holder.rl_check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 每次都进行状态翻转
                data.get(position).selected = !data.get(position).selected;
                notifyDataSetChanged();
            }
        });
        holder.cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the box itself already toggles its checked state, so only the flag
                // needs flipping to stay in step, with no redraw.
                data.get(position).selected = !data.get(position).selected;
            }
        });
    }
    /**
     *  设置数据
     * @param list  加载数据
     * @param append  true 追加， false 覆盖之前的
     */
    public void setData(List<SearchTeacherBean> list, boolean append) {
        if (null != list) {
            if (append) {
                data.addAll(list);
            } else {
                // Clearing is skipped when the same list is passed back, since that would empty
                // the data being installed; a null list keeps the old data but still refreshes.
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
        // An unchanged mode returns without a redraw.
        if (this.editMode == isShow) {
            return;
        }
        this.editMode = isShow;
        notifyDataSetChanged();
    }

    class ItemHolder {
        @BindView(R.id.sdv_teacher)
        SimpleDraweeView sdv_teacher;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.iv_tea_status)
        ImageView iv_tea_status;
        @BindView(R.id.tv_already_com)
        TextView tv_already_com;
        @BindView(R.id.tv_un_com)
        TextView tv_un_com;
        @BindView(R.id.tv_teach_age)
        TextView tv_teach_age;
        @BindView(R.id.tv_comment_price)
        TextView tv_comment_price;
        @BindView(R.id.rl_check_box)
        RelativeLayout rl_check_box;
        @BindView(R.id.cb_select)
        CheckBox cb_select;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
