/*
 * Holds nothing but a type index, and one instance implements many factory, consumer and decoder
 * interfaces. The index chooses which object is created or which call is made. Every switching
 * method reads the same index, so a value picked for one method also fixes the branch the others
 * take, usually their default. Methods that ignore the index, such as the cursor reader, the sRGB
 * encoder and the extractor factory, behave the same for every instance.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Bundle;

import event.Encoding;
import app.filters.Filters;
import app.storage.EventCursor;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.ba_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

// Behaviour of the shared callbacks depends on the type index given at construction.
public final class DispatchingFactory implements
        TransferFunction,
        com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.l.h_2,
        com.appodeal.ads.segments.b_2,
        com.criteo.publisher.s_2.a_2,
        EventCursor.Callback,
        Bundleable.Creator,
        ProgressiveMediaExtractor.Factory,
        CacheKeyFactory,
        Executable {
    public final int type;
    public DispatchingFactory(int id) {
        this.type = id;
    }

    @Override
    public Object a() {
        // Type 6 yields A1(), type 7 builds a new e_2 on every call, and any other index falls
        // back to n1().
        if (type != 6) {
            return type != 7 ? com.criteo.publisher.s_2.n1() : new com.criteo.publisher.advancednative.e_2();
        } else {
            return com.criteo.publisher.s_2.A1();
        }
    }

    @Override
    public void accept(Object input) {
        // Only type 3 calls b() on the applovin callback; every other type casts the input to the
        // sentry hint and calls c(true).
        if (type != 3) {
            ((io.sentry.hints.f_2)input).c(true);
        } else {
            ((com.applovin.exoplayer2.d.g_2.a_2)input).b();
        }
    }

    @Override
    public Object apply(Object input) {
        Cursor _uriCursor = (Cursor)input;
        Encoding transportName = EventCursor.encoding;
        // Reads column 0 of the first row only; an empty cursor yields 0, so a missing row and a
        // stored zero look the same. The cursor is advanced but not closed here.
        Long uriCount = _uriCursor.moveToNext() ? _uriCursor.getLong(0) : 0L;
        return uriCount;
    }

    @Override
    public String buildCacheKey(DataSpec spec) {
        return CacheKeyFactory.a(spec);
    }

    @Override
    public boolean c(com.appodeal.ads.segments.g_2 context, Object item) {
        // Inverts Filters.accepts, so this instance matches exactly the items that filter rejects.
        return !Filters.accepts(context, item);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override
    public void execute(Object state) {
        ((AdProcessCallback) state).processExpired();
    }

    // Encodes a linear value with the sRGB transfer curve, keeping the sign.
    @Override
    public double applyCurve(double value) {
        double component = value < 0.0 ? Math.abs(value) : value;
        // Worked values: 1.0 gives (1 - 0.0521) / 0.9479 = 1.0; 0.001 is below the threshold and
        // gives 0.001 / 0.0774 ≈ 0.0129; -0.5 is encoded from 0.5 to about 0.7354 and returned as
        // -0.7354.
        double scaledValue = component >= 0.0031308049535603718 ? (Math.pow(component, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : component / 0.07739938080495357;
        return Math.copySign(scaledValue, value);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle data) {
        // Type 1 builds an ak_2 directly, type 2 uses ba_2.b, and every other index goes to the
        // a_3 creator.
        switch (type) {
            case 1:
                return new ak_2(data);
            case 2:
                return ba_2.b(data);
            default:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(data);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle data) {
        // Only 10, 11 and 13 have their own creators; any other index, including 12, decodes
        // TrackSelectionParameters.
        switch (type) {
            case 10:
                return HeartRating.b(data);
            case 11:
                return PlaybackParameters.a(data);
            case 13:
                return DefaultTrackSelector.Parameters.a(data);
            default:
                return TrackSelectionParameters.fromBundle(data);
        }
    }
}
