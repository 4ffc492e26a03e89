/*
 * Runs a VAST request's d method on a separate thread, passing the stored context, the request's
 * own d field and a listener that the constructor always leaves null.
 */
package app.vast;

import android.content.Context;

import com.explorestack.iab.vast.VastRequest;

public final class VastRequestThread extends Thread {

    public final VastRequest request;
    public final Context context;
    public final VastLoadedListener listener;

    public VastRequestThread(VastRequest request, Context context) {
        this.request = request;
        this.context = context;
        this.listener = null;
    }

    @Override
    public void run() {
        request.d(context, request.d, listener);
    }
}
