/*
 * Serializable event carrying a user type string and a login-state boolean.
 */
package com.dormera.composition.bean.event;

import java.io.Serializable;

public class UserLoginMsg implements Serializable {
    public String userType;
    public boolean isUserLogin;
}
