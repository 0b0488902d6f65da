/*
 * Serializable class with no fields or methods, so it carries no data.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class FindCompListBean implements Serializable {
}
