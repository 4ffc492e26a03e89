/*
 * Follows the same pattern as the factory beside it: one class covers many callback interfaces,
 * and a type index chosen at construction selects the branch in each switching method. Its sRGB
 * method turns encoded values back into linear ones, the reverse of the factory's encoder. Methods
 * that do not switch delegate straight to one fixed library or app call.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.JsonReader;

import app.filters.Filters;
import app.json.JsonDecoder;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.ba_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Consumer;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.io.IOException;
import java.util.concurrent.Executors;

// Behaviour of the shared callbacks depends on the type index given at construction.
public final class DispatchingHandler implements
        TransferFunction,
        com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.g.e.g_2.a_2,
        com.appodeal.ads.segments.b_2,
        com.criteo.publisher.s_2.a_2,
        Bundleable.Creator,
        Consumer,
        HlsPlaylistTracker.Factory,
        JsonDecoder.ValueReader,
        Executable {
    public final int type;
    public DispatchingHandler(int id) {
        this.type = id;
    }

    @Override
    public Object a() {
        // Any index other than 7 creates a new single-thread scheduled executor on every call; the
        // caller owns it and must shut it down to release its thread.
        if (type != 7) {
            return Executors.newSingleThreadScheduledExecutor();
        } else {
            return new com.criteo.publisher.n0.b_2.f_2();
        }
    }

    @Override
    public void accept(Object holder) {
        // Type 3 calls c() on the applovin callback; every other index treats the input as a DRM
        // event dispatcher and reports keys removed.
        if (type != 3) {
            ((DrmSessionEventListener.EventDispatcher) holder).drmKeysRemoved();
        } else {
            ((com.applovin.exoplayer2.d.g_2.a_2)holder).c();
        }
    }

    @Override
    public boolean c(com.appodeal.ads.segments.g_2 context, Object item) {
        // Short-circuit: the alternate filter runs only when the primary one rejects the item.
        return Filters.accepts(context, item) || Filters.acceptsAlternate(context, item);
    }

    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory) {
        // A new tracker is built on each call and shares nothing with earlier ones.
        return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);
    }

    @Override
    public Object readJson(JsonReader data) throws IOException {
        // Any IOException from the reader propagates to the caller unchanged.
        return JsonDecoder.decode(data);
    }

    @Override
    public boolean evaluate(int a, int b, int c, int d, int e) {
        return com.applovin.exoplayer2.e.f.d_2.f(a, b, c, d, e);
    }

    @Override
    public void execute(Object signal) {
        ((AdProcessCallback) signal).processLoadSuccess();
    }

    // Decodes an sRGB-encoded value to linear, keeping the sign.
    @Override
    public double applyCurve(double number) {
        double scaledValue;
        double value = number < 0.0 ? Math.abs(number) : number;
        // Worked values: 0.04 is below 0.04045 and gives 0.04 × 0.0774 ≈ 0.0031; 1.0 gives (0.9479
        // + 0.0521)^2.4 = 1.0; 0.7354 decodes to about 0.5, undoing the factory's encoder.
        if (value >= 0.04045) {
            double gamma = 0.9478672985781991 * value + 0.05213270142180095;
            scaledValue = Math.pow(gamma, 2.4);
        } else {
            scaledValue = value * 0.07739938080495357;
        }
        return Math.copySign(scaledValue, number);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle input) {
        // Type 1 uses am_2.b, type 2 the nested ba_2 creator, and any other index the m.b_2
        // decoder.
        switch (type) {
            case 1:
                return am_2.b(input);
            case 2:
                return ba_2.a_2.b(input);
            default:
                return com.applovin.exoplayer2.m.b_2.b(input);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle input) {
        // Index 9 restores a MediaItem and 10 the player commands; all other values, including 11,
        // give a selection override.
        switch (type) {
            case 9:
                return MediaItem.a(input);
            case 10:
                return Player.Commands.a(input);
            default:
                return DefaultTrackSelector.SelectionOverride.a(input);
        }
    }
}
