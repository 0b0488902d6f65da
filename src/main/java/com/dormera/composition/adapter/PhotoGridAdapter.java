/*
 * Feeds a grid with up to five photo thumbnails, newest first. addItem puts each photo at the
 * front and refreshes the grid. getView builds an image view for a position, loading the photo
 * from its local path or showing a default picture. Each view is sized to a fifth of the screen
 * width and the camera photo area height. getData and getPhotoList both return the same live list.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.AppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.PhotoItem;

import app.support.DensityUtils;
import app.support.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private List<PhotoItem> photos = new ArrayList<>();
    /**
     * Gap on each side of a thumbnail, converted from 1dp to pixels once when the adapter is
     * created.
     */
    private int itemMargin = AppApplication.getInstance().dp2px(1.0F);


    public PhotoGridAdapter(Context context) {
        LayoutInflater.from(context);
        this.context = context;
    }

    private int getItemHeight() {
        return DensityUtils.getCameraPhotoAreaHeight();
    }

    private int getItemWidth() {
        // A fifth of the screen less 2 px, so five thumbnails fit on one row; a 1080 px screen
        // gives 216 - 2 = 214 px.
        return AppApplication.getInstance().getScreenSize().screenWidth / 5 - 2;
    }


    /**
     * Below five items the new photo is inserted at index 0. At five it overwrites index 0
     * instead, so [A,B,C,D,E] plus F becomes [F,B,C,D,E] and the size stays five.
     */
    public void addItem(PhotoItem item) {
        if (photos.size() == 5) {
            photos.set(0,item);
        } else {
            photos.add(0, item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    public List<PhotoItem> getData() {
        return photos;
    }


    public List<PhotoItem> getPhotoList() {
        return photos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call; convertView is not reused.
        SimpleDraweeView imageView = new SimpleDraweeView(context);


        if (StringUtils.isNotBlank(photos.get(position).getImageUri())) {
            imageView.setImageURI("file://" + photos.get(position).getImageUri());
        } else {
            imageView.setImageResource(R.mipmap.select_img_default);
        }
        LinearLayout.LayoutParams para;
        para = new LinearLayout.LayoutParams(getItemWidth(), getItemHeight());
        para.leftMargin = itemMargin;
        para.rightMargin = itemMargin;

        para.gravity = Gravity.START;

        imageView.setPadding(2, 2, 2, 2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(para);
        return imageView;

    }

    @Override
    public PhotoItem getItem(int position) {
        return photos == null ? null : photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
