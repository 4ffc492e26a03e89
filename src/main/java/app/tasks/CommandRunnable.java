/*
 * Defers one two-argument call as a Runnable: kind picks the branch in run(), and the first and
 * second fields are cast to the parameter types that branch needs. Kinds 1 to 4 pass both values
 * to a static helper. Every value outside 0 to 4 takes the default branch, which detaches
 * frame-metrics tracking from an activity. A kind that does not fit the stored objects' runtime
 * types fails at the cast.
 */
package app.tasks;

import android.app.Activity;

import androidx.core.app.FrameMetricsAggregator;

import app.support.functional.Intrinsics;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class CommandRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CommandRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Runnable runnable = (Runnable) first;
                androidx.activity.m_2.m(second);
                Intrinsics.checkNotNullParameter(runnable, "$command");
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.j((com.applovin.exoplayer2.b.g_2.a_2) first, (Exception) second);
                return;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.d((com.applovin.exoplayer2.d.g_2.a_2) first, (com.applovin.exoplayer2.d.g_2) second);
                return;
            case 3:
                com.applovin.exoplayer2.m.n_2.a_2.a((com.applovin.exoplayer2.m.n_2.a_2) first, (Exception) second);
                return;
            case 4:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) first, (String) second);
                return;
            default:
                io.sentry.android.core.b_2 tracker = (io.sentry.android.core.b_2) first;
                Activity activity = (Activity) second;
                FrameMetricsAggregator.a_2 frameMetrics = tracker.a.a;
                ArrayList arrayList = frameMetrics.c;
                // The aggregator's list of weak references is searched for this exact activity by
                // identity (==, not equals), and only the first match is removed.
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((WeakReference) next).get() == activity) {
                        // Breaking right after remove keeps the loop from calling next() on a list
                        // that was changed outside the iterator, which would throw
                        // ConcurrentModificationException.
                        arrayList.remove(next);
                        break;
                    }
                }
                // The window listener is removed even when no matching reference was found in the
                // list.
                activity.getWindow().removeOnFrameMetricsAvailableListener(frameMetrics.d);
                return;
        }
    }
}
