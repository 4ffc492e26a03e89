/*
 * Callback contract for the life of a VAST ad shown in a VastActivity: shown, completed, clicked
 * and dismissed, plus the inherited error callback. Dismissal reports whether playback finished. A
 * click carries the creative's ClickCallback and a click-through URL that is not marked non-null.
 */
package app.vast;

import androidx.annotation.NonNull;

import app.iab.ClickCallback;

import com.explorestack.iab.vast.VastRequest;
import com.explorestack.iab.vast.activity.VastActivity;

public interface VastListener extends VastErrorListener {

    void onVastShown(
            @NonNull VastActivity vastActivity,
            @NonNull VastRequest vastRequest);

    void onVastComplete(
            @NonNull VastActivity vastActivity,
            @NonNull VastRequest vastRequest);

    void onVastDismiss(@NonNull VastActivity vastActivity, VastRequest vastRequest, boolean isCompleted);

    void onVastClick(
            @NonNull VastActivity vastActivity,
            @NonNull VastRequest vastRequest,
            @NonNull ClickCallback creativeAd,
            String clickActionUrl);
}
