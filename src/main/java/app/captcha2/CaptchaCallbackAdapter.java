/*
 * Adapts one stored target to several callback interfaces, with a type code choosing the branch
 * where two interfaces share a method name. The two a(...) overloads switch on type: 4 routes ad
 * responses to an interstitial ad and any other value to a native ad, while 9 stores a scope field
 * in an AtomicReference and any other value clears a matching scope. The remaining methods ignore
 * type and cast the target directly, so each instance is only useful for the interface that
 * matches what it was built with.
 */
package app.captcha2;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.englishapp.feature.security.view.CaptchaViewModel;
import com.geetest.captcha.GTCaptcha4Client;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.my.target.a6_2;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.g6_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.o3_2;
import com.my.target.o_2;
import com.my.target.s_2;

import io.sentry.k1_2;
import io.sentry.l0_2;
import io.sentry.l1_2;
import io.sentry.m0_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class CaptchaCallbackAdapter implements GTCaptcha4Client.OnSuccessListener, ProgressiveMediaExtractor.Factory, r20.a_2.a_3, SuccessContinuation, com.my.target.l_2.b_2, s_2.a_2, SkuDetailsResponseListener, l0_2.b_2, l1_2 {
    /**
     * Read only by the two switching a(...) methods; the other methods ignore it.
     */
    public final int type;
    public final Object target;

    @Override // com.my.target.l_2.b_2
    public final void a(o_2 response, String str) {
        switch (this.type) {
            case 4:
                ((BaseInterstitialAd) this.target).handleResult((o3_2) response, str);
                return;
            default:
                NativeAd.a((NativeAd) this.target, (a6_2) response, str);
                return;
        }
    }

    @Override // io.sentry.l1_2
    public final void a(k1_2 scope) {
        switch (this.type) {
            case 9:
                ((AtomicReference) this.target).set(scope.d);
                return;
            default:
                io.sentry.android.core.internal.gestures.c_2 gestures = (io.sentry.android.core.internal.gestures.c_2) this.target;
                // getClass() throws NullPointerException here if the target is null, before the
                // lock is taken.
                gestures.getClass();
                synchronized (scope.n) {
                    // Under the scope's n lock, scope.a() runs only when scope.b is the same
                    // object as gestures.g; otherwise the scope is left as it is.
                    if (scope.b == gestures.g) {
                        scope.a();
                    }
                }
                return;
        }
    }

    @Override // com.my.target.s_2.a_2
    public final void a() {
        ((g6_2) this.target).b();
    }

    @Override // r20.a_2.a_3
    public final void b(r20.b_2 provider) {
        y10.c_2 nativeComponent = (y10.c_2) this.target;
        // The debug message is written only when the debug level is loggable for that tag. The
        // provider's value is then published through the set method of nativeComponent.b.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        nativeComponent.b.set((y10.a_2) provider.get());
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.target;
        s20.i installationToken = (s20.i) obj;
        // Copies the value of a() from the resolved object into a request header on the stored
        // connection. The returned task carries null, so callers only learn that the step
        // completed.
        httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationToken.a());
        return Tasks.forResult(null);
    }

    public CaptchaCallbackAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Delegates with the stored ExtractorsFactory, so every extractor it creates uses that
        // same factory for the given player id.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override // com.geetest.captcha.GTCaptcha4Client.OnSuccessListener
    public final void onSuccess(boolean success, String response) {
        CaptchaViewModel captchaViewModel = (CaptchaViewModel) this.target;
        // Packs the success flag, the raw response and the view model into an OnSuccessCoroutine,
        // then passes it together with the view model to id0.e_2.b.
        id0.e_2.b(captchaViewModel, new OnSuccessCoroutine(success, response, captchaViewModel, null));
    }

    @Override // com.android.billingclient.api.SkuDetailsResponseListener
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        com.my.tracker.obfuscated.m0_2.g((com.my.tracker.obfuscated.m0_2) this.target, billingResult, list);
    }

    @Override // io.sentry.l0_2.b_2
    public final Object e() throws IOException {
        // Any IOException thrown by Q() propagates to the caller, as the throws clause allows.
        Object result = ((m0_2) this.target).Q();
        return result;
    }
}
