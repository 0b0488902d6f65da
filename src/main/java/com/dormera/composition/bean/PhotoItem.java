/*
 * Image entry holding a path, a date timestamp, a date text, and checked and uploaded flags. As a
 * Parcelable it writes and reads back only imageUri and date, in that order. After a round trip,
 * dateStr is null and checked and uploaded are false. compareTo puts later dates first.
 */
package com.dormera.composition.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  图片实体对象，实现Parcelable接口
 *
 */
public class PhotoItem implements Parcelable, Comparable<PhotoItem> {
    // 图片路径
    private String imageUri;
    // 图片的添加日期时间戳用来进行图片按时间排序
    private long date;
    // 图片的添加日期的文字描述
    private String dateStr;
    // 该图片是否已选择
    private boolean checked;
    // 该图片是否已上传
    private boolean uploaded;

    /**
     * @param imageUri 图片路径
     * @param date 添加日期时间戳
     */
    public PhotoItem(String imageUri, long date) {
        this.imageUri = imageUri;
        this.date = date;
        uploaded = false;
    }

    public PhotoItem(Parcel in) {
        imageUri = in.readString();
        // Reads in the same order writeToParcel writes; changing the order on one side only would
        // restore the wrong values.
        date = in.readLong();
    }

    public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel source) {
            return new PhotoItem(source);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    public long getDate() {
        return date;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getImageUri() {
        return imageUri;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUri);
        dest.writeLong(date);
    }

    @Override
    public int compareTo(PhotoItem another) {
        if (another == null) {
            // A null argument sorts after this item.
            return 1;
        }
        // The result is positive when another is later, so newer items come first. The gap is
        // divided by 1000 before the int cast. With this at 5000 and another at 5800,
        // (5800-5000)/1000 = 0, so the two compare equal.
        return (int) ((another.getDate() - this.date) / 1000);
    }
}
