/*
 * Serializable event carrying an image path string and a boolean needDel flag.
 */
package com.dormera.composition.bean.event;

import java.io.Serializable;

public class DeleteImgEvent implements Serializable {
    public boolean needDel;
    public String imgPath;
}
