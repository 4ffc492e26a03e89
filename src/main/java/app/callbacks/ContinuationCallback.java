/*
 * Wraps one captured object and implements many single-method callbacks, each casting that object
 * to the type it expects and then forwarding to it or to a static helper. Whichever callback a
 * library actually calls must match the captured type; calling another method casts to the wrong
 * type and throws ClassCastException. Only a few methods compute anything themselves: transform
 * evaluates a two-piece curve, one Task continuation copies a task's outcome into a completion
 * source, and the other completes with the captured response.
 */
package app.callbacks;

import b20.q0_2;

import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.my.target.instreamads.InstreamAd;
import com.my.target.j2_2;
import com.my.target.n9_2;
import com.my.target.p9_2;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ContinuationCallback implements LocationState, com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i.a_2, CacheWriter.ProgressListener, a20.b_2, Continuation, SuccessContinuation, com.my.target.l_2.b_2, p9_2.a_2, com.my.tracker.obfuscated.m_2.b_2 {

    public final Object value;

    public ContinuationCallback(Object value) {
        this.value = value;
    }

    @Override
    public final void a(com.my.target.o_2 result, String str) {
        InstreamAd.a((InstreamAd) this.value, (j2_2) result, str);
    }

    @Override
    public final double transform(double d) {
        TransferUiEvent transferUiEvent = (TransferUiEvent) this.value;
        double value = d;

        f80.n_2.f(transferUiEvent, "$function");
        // At or above the threshold e the curve is (b*x + c)^a, and below it the straight line
        // d*x. With a 2, b 1, c 0, d 0.5 and e 1, input 3 gives 9 and input 0.5 gives 0.25.
        double ratio1 = transferUiEvent.e;

        return value >= ratio1 ? Math.pow((transferUiEvent.b * value) + transferUiEvent.c, transferUiEvent.a) : value * transferUiEvent.d;
    }

    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.value, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i outputBuffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.value,
                (com.applovin.exoplayer2.i.k_2) outputBuffer);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.value;
        ExecutorService executor = q0_2.a;

        // Mirrors the finished task: success copies its result and failure copies its exception. A
        // task with neither, such as a canceled one, leaves the source untouched. The try variants
        // return false instead of throwing when the source has already completed.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        return null;
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) this.value).a(timeUs);
    }

    @Override
    public final void a(List list) {
        ((com.my.tracker.obfuscated.q0_2) this.value).b(list);
    }

    @Override
    public final void a(boolean enabled) {
        ((n9_2) this.value).b(enabled);
    }

    @Override
    public final void addListener(a20.a_2 listener) {
        x10.a_2 proxy = (x10.a_2) this.value;
        // Both steps run under the proxy's monitor, so code synchronizing on the same proxy cannot
        // replace b between the type check and the registration. While b is an a20.c_2 the
        // listener is also recorded in c, and in every case it is registered with b.
        synchronized (proxy) {
            if (proxy.b instanceof a20.c_2) {
                proxy.c.add(listener);
            }
            proxy.b.a(listener);
        }
    }

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResponse =
                (com.google.firebase.remoteconfig.internal.b_2.a_2) this.value;
        b30.f_2 ignored = (b30.f_2) obj;
        int[] values = com.google.firebase.remoteconfig.internal.b_2.k;
        // Ignores the incoming value and completes at once with the captured fetch response.
        return Tasks.forResult(fetchResponse);
    }
}
