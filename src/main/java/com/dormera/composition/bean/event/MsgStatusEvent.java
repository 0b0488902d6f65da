/*
 * Serializable event with one flag, haveNewMsg, that starts false.
 */
package com.dormera.composition.bean.event;

import java.io.Serializable;

public class MsgStatusEvent implements Serializable {
    public boolean haveNewMsg = false;
}
