/*
 * Supplies a wheel picker with province names from the list given at construction. The list size
 * sets the item count, and each province's name becomes the row text. That text goes into the
 * tempValue view of the item_birth_year row that the parent class inflates. This class has no
 * method to replace the list later.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dormera.composition.R;
import com.dormera.composition.bean.Province;

import wheel.WheelTextAdapter;

import java.util.List;

public class ProvinceWheelAdapter extends WheelTextAdapter {

    List<Province> provinces;

    public ProvinceWheelAdapter(Context context, List<Province> provinces, int minValue,
                                int maxValue, int currentValue) {
        super(context, R.layout.item_birth_year, 0, minValue,
                maxValue, currentValue);
        this.provinces = provinces;
        setItemTextResource(R.id.tempValue);
    }


    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        return view;
    }

    @Override
    public CharSequence getItemText(int index) {
        return "" + provinces.get(index).getF_name();
    }


    @Override
    public int getItemsCount() {
        return provinces.size();
    }

}
