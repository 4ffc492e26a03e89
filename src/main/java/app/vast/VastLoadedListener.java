/*
 * Adds a loaded callback to the VAST error contract, which receives the request once it has
 * loaded.
 */
package app.vast;

import androidx.annotation.NonNull;

import com.explorestack.iab.vast.VastRequest;

public interface VastLoadedListener extends VastErrorListener {

    void onVastLoaded(@NonNull VastRequest vastRequest);
}
