/*
 * Adapts one wrapped object to many unrelated listener and callback interfaces. Each method casts
 * target to the type it needs and makes a single call on it, or passes it to a static helper. An
 * instance can serve only the interfaces whose casts fit its target; calling any other method
 * throws ClassCastException. The type index matters only in the no-argument a(), where it chooses
 * between two actions.
 */
package app.callbacks;

import android.view.Display;

import app.ranges.NumberRanges;
import app.reporting.Reporter;

import com.appodeal.ads.adapters.admob.rewarded_video.UnifiedAdmobRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnFailureListener;
import com.my.target.common.MyTargetActivity;
import com.my.target.d2_2;
import com.my.target.d6_2;
import com.my.target.h6_2;
import com.my.target.k6_2;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.q0_2;
import com.my.target.r0_2;
import com.my.target.r9_2;

import io.sentry.l0_2;
import io.sentry.m0_2;

import java.io.IOException;

// Forwards each callback to the wrapped target; the type index selects the action where several apply.
public final class CallbackAdapter implements
        TransferFunction,
        com.applovin.exoplayer2.h.s_2.a_2,
        com.applovin.exoplayer2.m.m_2.b_2.a_2,
        OnUserEarnedRewardListener,
        OnFailureListener,
        ListenerSet.Event,
        BinarySearchSeeker.SeekTimestampConverter,
        d2_2.a_2,
        h6_2.c_2,
        q0_2.a_2,
        r9_2.d_2,
        l0_2.b_2 {
    /**
     * Receiver of every delegated call, set once; its runtime class decides which interface
     * methods of this instance can run without a ClassCastException.
     */
    public final Object target;
    /**
     * Read only by a(); every other method ignores it.
     */
    public final int type;
    public CallbackAdapter(Object object, int id) {
        this.type = id;
        target = object;
    }

    @Override
    public void a() {
        int id = type;
        Object registration = target;
        // Type 9 calls a() on the target; every other index, including 0, treats the target as an
        // activity and finishes it.
        switch (id) {
            case 9:
                ((r0_2)registration).a();
                break;
            default:
                ((MyTargetActivity)registration).finish();
                break;
        }
    }

    @Override
    public com.applovin.exoplayer2.h.s_2 createProgressiveMediaExtractor() {
        return com.applovin.exoplayer2.h.u_2.a_2.b((com.applovin.exoplayer2.e.l_2)target);
    }

    @Override
    public Object e() throws IOException {
        return ((m0_2)target).A();
    }

    @Override
    public double applyCurve(double input) {
        // The target supplies both the inner curve and the bounds; the curve's output is passed
        // with lower and upper to NumberRanges.coerceIn, which gives the returned value.
        double encoded = ((SendResult)target).encoder.applyCurve(input);
        return NumberRanges.coerceIn(
                encoded,
                ((SendResult) target).lower,
                ((SendResult) target).upper
        );
    }

    @Override
    public void invoke(Object _listener) {
        DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime)target, (AnalyticsListener)_listener);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) target, display);
    }

    @Override
    public void onFailure(Exception exc) {
        ((Reporter.Sink)target).getClass();
        Reporter.Sink.report(exc);
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        UnifiedAdmobRewarded.a((UnifiedRewardedCallback)target, reward);
    }

    @Override
    public long timeUsToTargetTime(long sampleOffset) {
        // The value goes straight to getSampleNumber, so the seeker's target time is expressed as
        // a FLAC sample number.
        return ((FlacStreamMetadata)target).getSampleNumber(sampleOffset);
    }

    @Override
    public void a(com.my.target.o_2 request, String message) {
        NativeAppwallAd.a((NativeAppwallAd)target, (k6_2)request, message);
    }

    @Override
    public void a(boolean flag) {
        d6_2.b((d6_2) target, flag);
    }
}
