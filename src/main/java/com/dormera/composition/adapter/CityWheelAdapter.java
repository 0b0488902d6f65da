/*
 * Supplies a wheel picker with city names. The list passed to the constructor or to setData sets
 * both the item count and each row's text. The parent class inflates the item_birth_year row and
 * writes that text into its tempValue view.
 */
package com.dormera.composition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dormera.composition.R;
import com.dormera.composition.bean.City;

import wheel.WheelTextAdapter;

import java.util.List;

public class CityWheelAdapter extends WheelTextAdapter {

    List<City> cities;

    public CityWheelAdapter(Context context, List<City> cities, int minValue,
                            int maxValue, int currentValue) {
        super(context, R.layout.item_birth_year, 0, minValue,
                maxValue, currentValue);
        this.cities = cities;
        // Tells the parent which view inside each inflated row receives the text from getItemText.
        setItemTextResource(R.id.tempValue);
    }


    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        return view;
    }

    @Override
    public CharSequence getItemText(int index) {
        return "" + cities.get(index).getF_name();
    }


    @Override
    public int getItemsCount() {
        return cities.size();
    }


    /**
     * An empty list leaves the current cities in place, but the wheel is still told to refresh. A
     * non-empty list replaces them.
     */
    public void setData(List<City> cities) {
        if (cities.size() > 0) {
            this.cities = cities;
        }
        this.notifyDataChanged();
    }
}
