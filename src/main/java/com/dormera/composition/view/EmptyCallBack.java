package com.dormera.composition.view;

import com.dormera.composition.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 列表无数据时显示的页面
 */
public class EmptyCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
