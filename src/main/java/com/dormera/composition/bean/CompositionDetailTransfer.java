package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 作文详情界面，传递给子标签的数据
 */

public class CompositionDetailTransfer implements Serializable {
}
