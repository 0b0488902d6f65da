/*
 * Serializable type with no fields or methods; only the type itself carries meaning.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class TeacherListBean implements Serializable {
}
