/*
 * Captures one object and implements several single-method callbacks, each casting it to the type
 * that callback needs and forwarding. The transform method inverts the curve in
 * ContinuationCallback, recovering x from a curve output y.
 */
package app.callbacks;

import android.content.Context;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.a6_2;
import com.my.target.b4_2;
import com.my.target.nativeads.NativeBannerAd;

import kotlin.jvm.functions.Function1;

public final class ResultCallback2 implements LocationState, OnSuccessListener, ListenerSet.Event,
        com.my.target.d_2.a_2, com.my.target.l_2.b_2 {

    public final Object value;

    public ResultCallback2(Object value) {
        this.value = value;
    }

    @Override
    public final void a(Context context) {
        b4_2.a((b4_2) this.value, context);
    }

    @Override
    public final double transform(double d) {
        TransferUiEvent transferUiEvent = (TransferUiEvent) this.value;
        double value = d;

        f80.n_2.f(transferUiEvent, "$function");
        double threshold = transferUiEvent.e;
        double ratio2 = transferUiEvent.d;

        // The split point e*d is the linear piece's output at x = e. With a 2, b 1, c 0, d 0.5 and
        // e 1, output 9 gives (3 - 0) / 1 = 3, and output 0.25 gives 0.5.
        if (value >= threshold * ratio2) {
            double value2 = transferUiEvent.a;
            double value3 = 1.0 / value2;
            double value4 = Math.pow(value, value3);
            double value5 = transferUiEvent.c;
            double value6 = transferUiEvent.b;

            return (value4 - value5) / value6;
        } else {
            return value / ratio2;
        }
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.value, (AnalyticsListener) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 first = (Function1) this.value;

        f80.n_2.f(first, "$tmp0");
        // Passes the success value unchanged to the captured Kotlin function.
        first.invoke(obj);
    }

    @Override
    public final void a(com.my.target.o_2 result, String zoneId) {
        NativeBannerAd.a((NativeBannerAd) this.value, (a6_2) result, zoneId);
    }
}
