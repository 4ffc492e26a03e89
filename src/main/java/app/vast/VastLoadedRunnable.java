/*
 * Packages a load result so it can be delivered later to the VastRequestListener held in the
 * request's g field. When run, it calls onLoaded only if that listener is set; otherwise the
 * result is dropped.
 */
package app.vast;

import app.ads.vast.VastAdData;

import com.explorestack.iab.vast.VastRequest;

public final class VastLoadedRunnable implements Runnable {

    public final VastRequest vastRequest;
    public final VastAdData result;

    public VastLoadedRunnable(VastRequest vastRequest, VastAdData result) {
        this.vastRequest = vastRequest;
        this.result = result;
    }

    @Override
    public void run() {
        VastRequestListener listener = vastRequest.g;
        if (listener != null)
            listener.onLoaded(vastRequest, result);
    }
}
