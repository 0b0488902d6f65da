/*
 * Builds a mutable HashMap from exactly four key/value pairs. If a key repeats, the later value
 * wins, so the map can end up with fewer than four entries.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {

    public static Map<String, Object> of(String k1, Object v1, String k2, Object v2,
                                         String k3, Object v3, String k4, Object v4) {
        Map<String, Object> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        return map;
    }
}
