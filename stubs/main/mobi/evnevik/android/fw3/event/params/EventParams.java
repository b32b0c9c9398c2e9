/*
 * Stand-in for the ad and promotion framework (an ad service, not rebuilt here): the parameters
 * of an event to report.
 */
package mobi.evnevik.android.fw3.event.params;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    /** A new mutable map with the event type and the given entries. */
    public static Map<String, String> create(String type, Map<String, String> params) {
        Map<String, String> event = new HashMap<String, String>(params);
        event.put("type", type);
        return event;
    }
}
