package com.dormera.composition.bean.event;

import java.io.Serializable;

/**
 * Event carrying a WeChat callback: the sign-in code, or the payment result code (0 = paid).
 */
public class WeChatMsg implements Serializable {
    public String code;
    /**
     * An int defaults to 0, so an event that only sets code reads as a successful payment here.
     */
    public int errCode;
}
