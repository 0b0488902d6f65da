/*
 * Serializable event with no fields; only its type carries meaning.
 */
package com.dormera.composition.bean.event;

import java.io.Serializable;

public class ReloadWebMsg implements Serializable {
}
