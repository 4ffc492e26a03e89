/*
 * Callback contract that a VastRequest reports to, receiving either the loaded VastAdData or a
 * failure.
 */
package app.vast;

import androidx.annotation.NonNull;

import app.ads.vast.VastAdData;

import com.explorestack.iab.vast.VastRequest;

public interface VastRequestListener {

    void onLoaded(@NonNull VastRequest vastRequest, @NonNull VastAdData result);

    void onFailed(@NonNull VastRequest vastRequest);
}
