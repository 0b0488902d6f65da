package app.ui.wheel;

import com.dormera.composition.widget.wheel.widget.views.WheelView;

/**
 * Wheel item click listener interface
 */
public interface OnWheelClickListener {
	/**
	 * Callback method to be invoked when current item clicked
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
