/*
 * Builds a bottom-sheet dialog in code, with a 取消/确定 bar above two side-by-side wheels. Provinces
 * are fetched from RegionRepository on the first showDialog and reused afterwards. citiesOf turns
 * a province index into its city list; both the province wheel's listener and the confirm button
 * read through it. On 确定 the current wheel positions are read and the city name goes to
 * progressView.
 */
package citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormera.composition.adapter.CityWheelAdapter;
import com.dormera.composition.adapter.ProvinceWheelAdapter;
import com.dormera.composition.bean.City;
import com.dormera.composition.bean.Province;
import com.dormera.composition.widget.wheel.widget.views.WheelView;

import java.util.ArrayList;
import java.util.List;

import app.region.RegionRepository;
import app.ui.wheel.OnWheelChangedListener;

/**
 * Bottom dialog with a province wheel and a city wheel, filled from the region data that
 * RegionRepository reads. Turning the province wheel shows that province's cities; 确定 gives the
 * chosen city's name to the ProgressView.
 */
public class CityPicker {

    private final Activity activity;
    private final ProgressView progressView;
    /**
     * Stays null until the first showDialog, then holds the provinces for every later dialog from
     * this picker.
     */
    private List<Province> provinces;

    public CityPicker(Activity activity, ProgressView progressView) {
        this.activity = activity;
        this.progressView = progressView;
    }

    public void showDialog() {
        if (provinces == null) {
            provinces = RegionRepository.getInstance(activity).queryProvinces();
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts 16 dp to pixels. At density 2.0 this gives 32 px.
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = barButton("取消", padding);
        TextView sure = barButton("确定", padding);
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes up the free space, pushing 确定 to the right edge.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        root.addView(bar);

        final WheelView provinceWheel = new WheelView(activity);
        final WheelView cityWheel = new WheelView(activity);
        final ProvinceWheelAdapter provinceAdapter = new ProvinceWheelAdapter(activity, provinces, 0, 0, 0);
        // The city wheel starts with the cities of the province at index 0.
        final CityWheelAdapter cityAdapter = new CityWheelAdapter(activity, citiesOf(0), 0, 0, 0);
        provinceWheel.setViewAdapter(provinceAdapter);
        cityWheel.setViewAdapter(cityAdapter);
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The city wheel goes back to item 0 after its data changes, so its index never
                // points past the shorter list of the new province.
                cityAdapter.setData(citiesOf(newValue));
                cityWheel.setCurrentItem(0);
            }
        });
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setPadding(0, 0, 0, padding);
        // Both wheels get width 0 and weight 1, so they share the width equally.
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read from the wheels when 确定 is pressed, not tracked as they
                // turn.
                List<City> cities = citiesOf(provinceWheel.getCurrentItem());
                // A province with no cities has an empty list here, so nothing is sent and the
                // dialog just closes.
                if (cities.size() > 0) {
                    progressView.onSelectCity(cities.get(cityWheel.getCurrentItem()).getF_name());
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Gravity BOTTOM plus MATCH_PARENT width pins the dialog to the bottom edge at full width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private List<City> citiesOf(int provinceIndex) {
        // An index past the end, or a province whose city list is null, gives an empty list
        // instead of an error.
        if (provinceIndex < provinces.size() && provinces.get(provinceIndex).getCitylist() != null) {
            return provinces.get(provinceIndex).getCitylist();
        }
        return new ArrayList<>();
    }

    private TextView barButton(String text, int padding) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        // An opaque ARGB colour, because the alpha byte is FF.
        button.setTextColor(0xFF43B7FF);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
