/*
 * Builds a Dialog around a ViewPager once, in the constructor, from the builder's public fields,
 * and show() only shows it. Every touch reaches a GestureDetector before the pager handles it, so
 * flings are seen even when the pager or a page consumes the events. ImagesAdapter creates and
 * removes pages as the pager asks, each a new SimpleDraweeView.
 */
package com.dormera.composition.widget.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dormera.composition.widget.frescoimageviewer.viewer.ImageFormatter;
import com.dormera.composition.widget.frescoimageviewer.viewer.ImageViewerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Full-screen pager of images on black, opened at the start position. With swipe-to-dismiss on,
 * a vertical fling closes it.
 */
public class ImageViewer {

    private final Dialog dialog;

    public ImageViewer(final ImageViewerBuilder<?> builder) {
        dialog = new Dialog(builder.context, builder.hideStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        final GestureDetector flings = new GestureDetector(builder.context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts as vertical only when its vertical speed is over twice the
                // horizontal: 3000 against 1000 px/s dismisses, 3000 against 2000 does not, which
                // leaves sideways swipes to paging. swipeToDismiss is read at each fling, so a
                // later change on the builder still applies.
                if (builder.swipeToDismiss && Math.abs(velocityY) > 2 * Math.abs(velocityX)) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        ViewPager pager = new ViewPager(builder.context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Fed before super so the detector sees the whole gesture whatever the pager does
                // with it.
                flings.onTouchEvent(ev);
                return super.dispatchTouchEvent(ev);
            }
        };
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new ImagesAdapter<>(builder));
        // Set after the adapter, since the pager has no pages to move to before then.
        pager.setCurrentItem(builder.startPosition);
        dialog.setContentView(pager);
    }

    public void show() {
        dialog.show();
    }

    private static class ImagesAdapter<T> extends PagerAdapter {
        private final ImageViewerBuilder<T> builder;

        ImagesAdapter(ImageViewerBuilder<T> builder) {
            this.builder = builder;
        }

        @Override
        public int getCount() {
            return builder.images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            T image = builder.images.get(position);
            SimpleDraweeView view = new SimpleDraweeView(container.getContext());
            view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            // The formatter is read each time the pager creates a page.
            view.setImageURI(builder.formatter == null ? String.valueOf(image) : builder.formatter.format(image));
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Lets callers write ImageViewer.Builder; it adds nothing to ImageViewerBuilder.
     */
    public static class Builder<T> extends ImageViewerBuilder<T> {
        public Builder(Context context, List<T> images) {
            super(context, images);
        }
    }

    public interface Formatter<T> extends ImageFormatter<T> {
    }
}
