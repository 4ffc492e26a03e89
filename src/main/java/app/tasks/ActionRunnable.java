/*
 * Wraps one deferred action in a Runnable: the constructor stores a target object and an integer
 * kind, and run() switches on kind, casts the target to the type that case expects and makes a
 * single call on it. Kinds 0 through 8 each have their own case, and every other value, negative
 * ones included, falls to the default branch. The kind must match the target's runtime type, or
 * the cast throws ClassCastException.
 */
package app.tasks;

import androidx.work.CoroutineWorker;

import com.selnodex.internal.utils.LifecycleManager;
import com.appodeal.ads.utils.ExchangeAd;
import com.appsflyer.internal.AFc1pSDK;

import futures.BaseFuture;
import app.support.functional.Intrinsics;
import toggles.Toggleable;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run(); being final, it ties each instance to one action for its whole
     * life.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((InterceptorStatement) target, "this$0");
                throw null;
            case 1:
                CoroutineWorker worker = (CoroutineWorker) target;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                // Cancellation is forwarded only when the value held in field d is a
                // BaseFuture.CancelledState; any other state returns without touching field c.
                if (worker.d.value instanceof BaseFuture.CancelledState) {
                    worker.c.cancel(null);
                    return;
                }
                return;
            case 2:
                androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) target);
                return;
            case 3:
                LifecycleManager.a((LifecycleManager) target);
                return;
            case 4:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) target);
                return;
            case 5:
                ((ExchangeAd) target).trackError(1001);
                return;
            case 6:
                ((com.appodeal.ads.utils.t.b_2) target).onHandled();
                return;
            case 7:
                AFc1pSDK.d((AFc1pSDK) target);
                return;
            case 8:
                ((Toggleable) target).setState(true);
                return;
            default:
                com.my.tracker.obfuscated.a_2.b((com.my.tracker.obfuscated.a_2) target);
                return;
        }
    }
}
