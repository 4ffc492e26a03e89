/*
 * Callback contract for reporting a failed VAST request, together with the context and an integer
 * error code.
 */
package app.vast;

import android.content.Context;

import androidx.annotation.NonNull;

import com.explorestack.iab.vast.VastRequest;

public interface VastErrorListener {

    void onVastError(
            @NonNull Context context,
            @NonNull VastRequest vastRequest,
            int error);
}
