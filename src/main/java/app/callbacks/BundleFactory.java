/*
 * Adapts a single int kind into many single-method callback interfaces so one instance can be
 * handed to several libraries. Each method either forwards to a static helper or computes a small
 * result itself. The kind, fixed at construction, is read only by the two fromBundle methods,
 * where it picks the deserializer; every other method ignores it, and instances hold no mutable
 * state.
 */
package app.callbacks;

import timber.log.Timber;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.gms.tasks.OnCanceledListener;

public final class BundleFactory implements LocationState, com.applovin.exoplayer2.g_2.a_2,
        com.appodeal.ads.segments.b_2, OnCanceledListener, Bundleable.Creator,
        DrmSessionManager.DrmSessionReference, z20.f_2.a_2, e20.a_2.a_3 {

    public final int kind;

    public BundleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getTargetSdk(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Yields the target SDK level as decimal text, or the empty string when the context
        // reports no application info.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    /**
     * Tests whether the value divides evenly by the filter's operand c: filter type 6 treats both
     * as Float, type 4 as int, and any other type returns false. For example 9 and 3 under type 4
     * leave remainder 0, so true. An int operand of 0 throws ArithmeticException, while a float
     * operand of 0 gives NaN and so false.
     */
    @Override
    public final boolean c(com.appodeal.ads.segments.g_2 filter, Object object) {
        int type = filter.d;
        if (type == 6) {
            Object obj = object;
            Object obj2 = filter.c;

            Float result = (Float) obj;
            float floatValue = result.floatValue();

            Float result2 = (Float) obj2;
            float floatValue2 = result2.floatValue();

            return floatValue % floatValue2 == 0.0f;
        } else if (type == 4) {
            Object obj = object;
            Object obj2 = filter.c;

            int intValue = (int) obj;
            int intValue2 = (int) obj2;

            return intValue % intValue2 == 0;
        }

        return false;
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        Object result = e20.a_2.b(jsonReader);

        return result;
    }

    public final void cancel(Object hint) {
        ((io.sentry.hints.i) hint).b(false);
    }

    @Override
    public final double transform(double value) {
        // Identity mapping: the input passes through unchanged.
        return value;
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // Kind 1 selects the second deserializer; every other kind falls to the default branch.
        switch (this.kind) {
            default:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 1:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
        }
    }

    @Override
    public final void onCanceled() {
        Timber.Forest logger = Timber.Forest;
        // The tag is set just before d so this debug line carries it; the callback does no other
        // work on cancellation.
        logger.tag("LMS");
        logger.d("addOnCanceledListener");
    }

    @Override
    public final void release() {
        DrmSessionManager.DrmSessionReference.a();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kinds 6 and 7 build request metadata and timeline periods; every other kind, including 0
        // and 1, is read as a track group array.
        switch (this.kind) {
            case 6:
                return MediaItem.RequestMetadata.a(bundle);
            case 7:
                return Timeline.Period.a(bundle);
        }

        return TrackGroupArray.a(bundle);
    }
}
