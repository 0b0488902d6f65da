/*
 * Backs a teacher search list whose first row is a fixed image header and whose remaining rows
 * each show one SearchTeacherBean. Positions are offset by one: getCount adds the header, getItem
 * and bindTeacherItem subtract it. getItemViewType sends position 0 to the header layout and the
 * rest to the teacher layout, so each recycled view matches its type. setData appends or replaces
 * teachers, and setSelectIndex stores which teacher counts as selected, which bindTeacherItem
 * copies into each bean as it binds.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.SearchTeacherBean;

import app.network.ApiUrls;
import com.facebook.drawee.backends.pipeline.Fresco;
import app.support.DensityUtils;
import app.support.GradeConstants;
import app.support.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师搜索适配器
 */

public class SearchTeacherAdapter extends BaseAdapter {
    private Context context;
    private List<SearchTeacherBean> teachers;
    /**
     * Index into teachers, not the list position, so 0 is the first teacher; -1 matches no
     * teacher.
     */
    private int selectedIndex = -1;

    private LayoutInflater inflater;

    public SearchTeacherAdapter(Context context) {
        this.context = context;
        this.teachers = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    public int getSelectIndex() {
        return selectedIndex;
    }

    /**
     * Two types let the list recycle header and teacher views separately, so getView is only
     * offered a view of the matching layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getCount() {
        // The extra 1 is the header, so an empty teacher list still shows one row.
        return teachers.size() + 1;
    }

    @Override
    public SearchTeacherBean getItem(int position) {
        // Position 0 is the header and has no bean; position 3 maps to teachers.get(2).
        return position == 0 ? null : teachers.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ImageItemHolder imageItemHolder = null;
        ItemHolder itemHolder = null;
        if (convertView == null) {
            if (type == 0) {
                //第一种item
                convertView = inflater.inflate(R.layout.search_teacher_image_item_layout, null);
                imageItemHolder = new ImageItemHolder(convertView);
                // The header height is set once when the view is inflated; recycled headers keep
                // it.
                ViewGroup.LayoutParams params = imageItemHolder.iv_upload_comp.getLayoutParams();
                params.height = DensityUtils.getCurrentHeight(200);
                imageItemHolder.iv_upload_comp.setLayoutParams(params);
                // The header keeps no holder in its tag, so a recycled header yields a null
                // imageItemHolder below.
                convertView.setTag(null);
            } else if (type == 1) {
                //第二种item
                convertView = inflater.inflate(R.layout.search_teacher_item, null);
                itemHolder = new ItemHolder(convertView);
                convertView.setTag(itemHolder);
            }
        } else {
            if (type == 0) {
                imageItemHolder = (ImageItemHolder) convertView.getTag();
            } else if (type == 1) {
                itemHolder = (ItemHolder) convertView.getTag();
            }
        }
        switch (type) {
            case 0:
                bindImageItem(imageItemHolder, position);
                break;
            case 1:
                bindTeacherItem(itemHolder, position);
                break;
        }
        return convertView;
    }

    /**
     * Appending adds a page after the current teachers; replacing empties the old list (unless the
     * same list is passed) and adopts the caller's list by reference. A null list is ignored with
     * no redraw.
     */
    public void setData(List<SearchTeacherBean> data, boolean append) {
        if (data != null) {
            if (append) {
                this.teachers.addAll(data);
            } else {
                if (this.teachers != data) this.teachers.clear();
                this.teachers = data;
            }
            notifyDataSetChanged();
        }

    }


    /**
     * Redraws so each bound row recomputes its bean's selected flag against the new index.
     */
    public void setSelectIndex(int index) {
        this.selectedIndex = index;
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

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner class so it can read the adapter's context for the package name in the resource URI.
     */
    class ImageItemHolder {

        @BindView(R.id.iv_upload_comp)
        SimpleDraweeView iv_upload_comp;

        public ImageItemHolder(View view) {
            ButterKnife.bind(this, view);

            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(Uri.parse("res://" + context.getPackageName() + "/2131231038"))
                    .build();
            iv_upload_comp.setController(draweeController);
        }
    }

    private void bindImageItem(ImageItemHolder imageItemHolder, final int position) {
    }

    /**
     * Fills a teacher row from the bean at position minus one: avatar, name, status icon, reviewed
     * and pending counts, teaching years with the looked-up grade, and price. Only the exact state
     * text 正常 picks the normal status icon, any other the rest icon. The bean's selected flag
     * becomes true only when the shifted index equals selectedIndex, and beans are updated only as
     * their rows are bound.
     */
    private void bindTeacherItem(ItemHolder itemHolder, int position) {
        // Shifts from list position to teacher index because row 0 is the header.
        position--;
        //老师头像
        String url = teachers.get(position).url;
        // Relative paths get the API base URL and a slash in front, e.g. "img/t.png" becomes
        // baseUrl + "/img/t.png"; a value starting with http in any letter case, https included,
        // is used as is.
        if (!url.toLowerCase().startsWith("http")) {
            url = ApiUrls.baseUrl + "/" + url;
        }
        itemHolder.sdv_teacher.setImageURI(Uri.parse(url));
        //老师姓名
        itemHolder.tv_teacher_name.setText(teachers.get(position).name);
        //老师状态
        itemHolder.iv_tea_status.setImageResource("正常".equals(teachers.get(position).state) ?
                R.mipmap.tea_state_normal : R.mipmap.tea_state_rest);

        //已评点数量
        itemHolder.tv_already_com.setText("已评点" + teachers.get(position).comNo + "  ·");
        //未评点数量
        itemHolder.tv_un_com.setText("  待评点" + teachers.get(position).delayNo);
        //教龄 + 年级
        itemHolder.tv_teach_age.setText(teachers.get(position).edutime + "年教龄/" + GradeConstants.grades.get(teachers.get(position).grade));
        //作文批改费用
        itemHolder.tv_comment_price.setText(StringUtils.subZeroAndDot(teachers.get(position).price));
        //是否选中
        teachers.get(position).selected = (position == selectedIndex);
    }
}
