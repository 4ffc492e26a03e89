/*
 * Holds VAST requests weakly, so they can be found again by id without being kept alive.
 * findRequest does a linear scan under the class lock and returns the first request whose a field
 * equals the id, or null if none does.
 */
package app.vast;

import android.text.TextUtils;

import com.explorestack.iab.vast.VastRequest;

import java.util.Map;
import java.util.WeakHashMap;

public final class VastRequestRegistry {

    public static final WeakHashMap<VastRequest, Object> requests = new WeakHashMap<>();

    public static synchronized VastRequest findRequest(String id) {
        VastRequest result = null;
        // A null or empty id skips the scan and returns null.
        if (!TextUtils.isEmpty(id)) {
            for (Map.Entry<VastRequest, Object> ref : requests.entrySet()) {
                VastRequest req = ref.getKey();
                if (req.a.equals(id)) {
                    result = req;
                    break;
                }
            }
        }
        return result;
    }
}
