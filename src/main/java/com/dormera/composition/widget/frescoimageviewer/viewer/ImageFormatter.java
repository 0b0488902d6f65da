package com.dormera.composition.widget.frescoimageviewer.viewer;

/**
 * Turns an item of the viewer's list into the URL of its image.
 */
public interface ImageFormatter<T> {
    /**
     * The result is handed to SimpleDraweeView.setImageURI.
     */
    String format(T t);
}
