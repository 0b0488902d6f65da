package citypicker;

/**
 * Gets the city chosen in a CityPicker.
 */
public interface ProgressView {
    /**
     * city is the getF_name value of the chosen City, sent when 确定 is tapped.
     */
    void onSelectCity(String city);
}
