/*
 * Banner image loader that shows each banner item's image in a Fresco SimpleDraweeView inflated
 * from the banner_img layout.
 */
package com.dormera.composition.util;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.composition.R;
import com.dormera.composition.bean.FindCompBannerBean;
import com.youth.banner.loader.ImageLoader;

public class FrescoImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Every path must be a FindCompBannerBean, or this cast throws ClassCastException; its
        // image string is parsed into a Uri.
        String fileUrl = ((FindCompBannerBean) path).image;
        Uri uri = Uri.parse(fileUrl);
        imageView.setImageURI(uri);
    }

    @Override
    public ImageView createImageView(Context context) {
        // The root of banner_img must be a SimpleDraweeView for this cast; with a null parent, no
        // parent layout params are applied.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.banner_img, null);
        return simpleDraweeView;
    }
}
