/*
 * Each setter stores one option and returns this, so calls chain. The fields are public and
 * ImageViewer reads them directly: swipeToDismiss and formatter while the viewer is open, the rest
 * once, when show() builds it. Each show() builds a new viewer and dialog.
 */
package com.dormera.composition.widget.frescoimageviewer.viewer;

import android.content.Context;

import com.dormera.composition.widget.frescoimageviewer.ImageViewer;

import java.util.List;

/**
 * Collects the images and options of a full-screen ImageViewer; show() opens it.
 */
public class ImageViewerBuilder<T> {
    public final Context context;
    /**
     * Kept as given; the pager reads its size and items from this list.
     */
    public final List<T> images;
    public ImageFormatter<T> formatter;
    public boolean swipeToDismiss = true;
    public int startPosition;
    public boolean hideStatusBar = true;

    public ImageViewerBuilder(Context context, List<T> images) {
        this.context = context;
        this.images = images;
    }

    public ImageViewerBuilder<T> setFormatter(ImageFormatter<T> formatter) {
        this.formatter = formatter;
        return this;
    }

    public ImageViewerBuilder<T> allowSwipeToDismiss(boolean swipeToDismiss) {
        this.swipeToDismiss = swipeToDismiss;
        return this;
    }

    public ImageViewerBuilder<T> setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public ImageViewerBuilder<T> hideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
        return this;
    }

    public ImageViewer show() {
        ImageViewer viewer = new ImageViewer(this);
        viewer.show();
        return viewer;
    }
}
