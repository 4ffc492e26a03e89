/*
 * Defers one three-argument call as a Runnable: the constructor stores a kind and three objects,
 * and run() casts them to the types the chosen branch needs. Kinds 1 and 2 hand the values to
 * static helpers. Every kind other than 0, 1 or 2 goes to the default branch, which calls
 * CampaignService.a with a service, a string and a Runnable.
 */
package app.tasks;

import com.applovin.exoplayer2.v_2;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.my.tracker.campaign.CampaignService;

import java.util.List;

import app.support.functional.Intrinsics;
import sync.WaitCondition;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InterceptorDatabase database = (InterceptorDatabase) first;
                String sql = (String) second;
                // Unchecked cast: the list's element types are not verified at this point.
                List<Object> inputArguments = (List<Object>) third;
                Intrinsics.checkNotNullParameter(database, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
                throw null;
            case 1:
                com.applovin.exoplayer2.m.n_2.a_2.c((com.applovin.exoplayer2.m.n_2.a_2) first, (v_2) second, (com.applovin.exoplayer2.c.h_2) third);
                return;
            case 2:
                // The arguments go in a different order from the fields: third (the DrmSession)
                // comes first, then first and second.
                OfflineLicenseHelper.e((DrmSession) third, (OfflineLicenseHelper) first, (WaitCondition) second);
                return;
            default:
                CampaignService.a((CampaignService) first, (String) second, (Runnable) third);
                return;
        }
    }
}
