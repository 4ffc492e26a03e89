/*
 * When run, delivers a load failure for a VAST request to its VastRequestListener, and does
 * nothing if the request has no listener set.
 */
package app.vast;

import com.explorestack.iab.vast.VastRequest;

 public final class VastRequestFailedRunnable implements Runnable {

    public final VastRequest vastRequest;

    public VastRequestFailedRunnable(VastRequest vastRequest) {
        this.vastRequest = vastRequest;
    }

    @Override
    public void run() {
        VastRequestListener listener = vastRequest.g;
        if (listener != null)
            listener.onFailed(vastRequest);
    }
}
