/*
 * Feeds a list of GoodServerBean entries to a list view and chooses one of two row layouts per
 * entry: a text row when image1 is empty, an image row otherwise. getView inflates a layout only
 * when no recycled view is given, keeps the matching holder in the view's tag, and passes it to
 * bindTextItem or bindImageItem. Those methods read the bean at the same position. The data list
 * is the shared state. setData fills it and calls notifyDataSetChanged, and getItemViewType and
 * every bind method index into it by position.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.GoodServerBean;
import com.dormera.composition.widget.HandWriteTextView;
import com.dormera.composition.widget.RotateTextView;

import app.support.DensityUtils;
import support.FrescoUtils;
import app.support.GradeConstants;

import java.util.ArrayList;
import java.util.List;

public class TeacherGoodsServerFragAdapter extends BaseAdapter {
    private Context context;
    private List<GoodServerBean> data;
    private LayoutInflater inflater;

    /**
     * These defaults of 220 by 180 are replaced in the constructor by DensityUtils-scaled values.
     * bindImages applies the pair to all three image views.
     */
    private int itemWidth = 220;
    private int itemHeight = 180;


    public TeacherGoodsServerFragAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);

        // Scaling happens once per adapter, so every image row gets the same slot size, whatever
        // the number of images it shows.
        itemWidth = DensityUtils.getCurrentWidth(220);
        itemHeight = DensityUtils.getCurrentHeight(180);

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GoodServerBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a particular bean, and shifts
        // after setData.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts exist, so getItemViewType must return only 0 or 1. The list then hands a
        // recycled view back only to a position of the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only image1 decides the type. TextUtils.isEmpty counts null and "" alike, so an entry
        // with image1 empty uses the text row even when image2 or image3 are set.
        if (!TextUtils.isEmpty(data.get(position).image1)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder = null;
        ItemImageHolder itemImageHolder = null;
        int type = getItemViewType(position);

        if (convertView == null) {
            if (type == 0) {
                // With a null parent, the inflater does not apply the root layout params declared
                // in the XML.
                convertView = inflater.inflate(R.layout.teacher_goods_server_item_layout, null);
                itemHolder = new ItemHolder(convertView);
                convertView.setTag(itemHolder);
            } else if (type == 1) {
                convertView = inflater.inflate(R.layout.teacher_goods_server_img_item_layout, null);
                itemImageHolder = new ItemImageHolder(convertView);
                convertView.setTag(itemImageHolder);
            }
        } else {
            // The cast is sound only because a recycled view always has the same type as the
            // position. Its tag was set to the holder class for that type when it was first
            // inflated.
            if (type == 0) { //文字
                itemHolder = (ItemHolder) convertView.getTag();
            } else if (type == 1) { //图文
                itemImageHolder = (ItemImageHolder) convertView.getTag();
            }

        }

        switch (type) {
            case 0:
                bindTextItem(itemHolder, position);
                break;
            case 1:
                bindImageItem(itemImageHolder, position);
                break;
        }

        return convertView;
    }

    /***
     * 绑定文字布局
     */
    private void bindTextItem(ItemHolder itemHolder, int position) {
        // Every text is set on every bind, so a recycled row shows nothing left over from the
        // entry it showed before.
        itemHolder.tv_comp_title.setText(data.get(position).title);
        itemHolder.tv_comp_content.setText(data.get(position).content);
        itemHolder.tv_score.setText(data.get(position).score);
        // The grade is shown through GradeConstants.gradeMap, not as the raw value. bindImageItem
        // does the same.
        itemHolder.tv_grade.setText(GradeConstants.gradeMap.get(data.get(position).grade));
        itemHolder.tv_nickName.setText(data.get(position).nickname);
        itemHolder.tv_comp_time.setText(data.get(position).ctime);

    }

    /***
     * 绑定图片区域
     */
    private void bindImages(SimpleDraweeView sdv1, SimpleDraweeView sdv2, SimpleDraweeView sdv3, int position) {
        //设置控件大小
        ViewGroup.LayoutParams lp1 = sdv1.getLayoutParams();
        // Size is applied on each bind, not only at inflation, so recycled rows keep the scaled
        // size as well.
        lp1.width = itemWidth;
        lp1.height = itemHeight;
        sdv1.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2 = sdv2.getLayoutParams();
        lp2.width = itemWidth;
        lp2.height = itemHeight;
        sdv2.setLayoutParams(lp2);

        ViewGroup.LayoutParams lp3 = sdv3.getLayoutParams();
        lp3.width = itemWidth;
        lp3.height = itemHeight;
        sdv3.setLayoutParams(lp3);

        // Visibility is reset on each bind so a recycled row that showed three images hides the
        // slots this entry leaves empty. For example, with image1 and image2 set and image3 empty,
        // two views are visible and the third is GONE.
        sdv1.setVisibility(TextUtils.isEmpty(data.get(position).image1) ? View.GONE : View.VISIBLE);
        sdv2.setVisibility(TextUtils.isEmpty(data.get(position).image2) ? View.GONE : View.VISIBLE);
        sdv3.setVisibility(TextUtils.isEmpty(data.get(position).image3) ? View.GONE : View.VISIBLE);


        // Loading runs only for non-empty URLs. An empty slot keeps its earlier controller, but it
        // stays hidden because of the GONE set above.
        if (!TextUtils.isEmpty(data.get(position).image1)) {
            sdv1.setController(FrescoUtils.getImgDesplayController(context, Uri.parse(data.get(position).image1),
                    sdv1.getController()));
        }
        if (!TextUtils.isEmpty(data.get(position).image2)) {
            sdv2.setController(FrescoUtils.getImgDesplayController(context, Uri.parse(data.get(position).image2),
                    sdv2.getController()));
        }

        if (!TextUtils.isEmpty(data.get(position).image3)) {
            sdv3.setController(FrescoUtils.getImgDesplayController(context, Uri.parse(data.get(position).image3),
                    sdv3.getController()));
        }

    }

    /**
     * 绑定含图片的item布局
     */
    private void bindImageItem(ItemImageHolder holder, int position) {
        holder.tv_comp_title.setText(data.get(position).title);
        holder.tv_score.setText(data.get(position).score);
        holder.tv_grade.setText(GradeConstants.gradeMap.get(data.get(position).grade));

        // bindImages handles size, visibility and loading of the three image views for this same
        // position.
        bindImages(holder.sdv_image1, holder.sdv_image2, holder.sdv_image3, position);

        holder.tv_nickName.setText(data.get(position).nickname);
        holder.tv_comp_time.setText(data.get(position).ctime);
    }


    /**
     * A null list is ignored with no refresh. When append is false, an old list other than the new
     * one is cleared and the caller's list becomes the backing list itself, so later appends also
     * change the caller's list.
     */
    public void setData(List<GoodServerBean> data, boolean append) {
        if (data == null) {
            return;
        }
        if (append) {
            this.data.addAll(data);
        } else {
            if (this.data != data) {
                this.data.clear();
            }
            this.data = data;
        }
        notifyDataSetChanged();

    }

    /**
     * Holder for teacher_goods_server_item_layout. ButterKnife.bind fills these fields through
     * TeacherGoodsServerFragAdapter$ItemHolder_ViewBinding, so each field's name and type must
     * match that class.
     */
    class ItemHolder {
        @BindView(R.id.tv_comp_title)
        TextView tv_comp_title;
        @BindView(R.id.tv_comp_content)
        TextView tv_comp_content;
        @BindView(R.id.tv_grade)
        TextView tv_grade;
        @BindView(R.id.tv_score)
        HandWriteTextView tv_score;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.tv_comp_time)
        TextView tv_comp_time;


        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /***
     * 带图片的holder
     */
    class ItemImageHolder {
        @BindView(R.id.tv_comp_title)
        TextView tv_comp_title;
        @BindView(R.id.tv_grade)
        TextView tv_grade;

        @BindView(R.id.tv_score)
        HandWriteTextView tv_score;
        @BindView(R.id.tv_comp_time)
        TextView tv_comp_time;
        @BindView(R.id.sdv_image1)
        SimpleDraweeView sdv_image1;
        @BindView(R.id.sdv_image2)
        SimpleDraweeView sdv_image2;
        @BindView(R.id.sdv_image3)
        SimpleDraweeView sdv_image3;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;

        public ItemImageHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 带图片和文字的holder
     */
    class ItemImageAndTextHolder {
        @BindView(R.id.rl_teacher_server_item)
        RelativeLayout rl_teacher_server_item;
        @BindView(R.id.tv_comp_title)
        TextView tv_comp_title;
        @BindView(R.id.tv_comp_content)
        TextView tv_comp_content;
        @BindView(R.id.tv_comp_grade)
        TextView tv_comp_grade;
        @BindView(R.id.tv_score)
        RotateTextView tv_score;
        @BindView(R.id.sdv_image1)
        SimpleDraweeView sdv_image1;
        @BindView(R.id.sdv_image2)
        SimpleDraweeView sdv_image2;
        @BindView(R.id.sdv_image3)
        SimpleDraweeView sdv_image3;

        public ItemImageAndTextHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }





}
