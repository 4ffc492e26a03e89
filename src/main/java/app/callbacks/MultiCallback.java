/*
 * Wraps several callback interfaces around one captured target and a kind tag; most methods cast
 * the target and forward. The real work is in apply. Kind 4 posts a gzip-compressed JSON batch of
 * events over HTTP and turns the reply into a result holding a status code, an optional redirect
 * URL and a delay value. Any other kind groups cursor rows into a map of sets keyed by the row's
 * first column. Checked exceptions raised inside apply leave unchanged through sneakyThrow. The
 * kind is also read by a(), where 7 selects one forwarding target and every other value another.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.Log;

import com.appsflyer.internal.AFb1xSDK;
import com.appsflyer.internal.AFe1xSDK;
import com.appsflyer.internal.AFe1ySDK;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.a6_2;
import com.my.target.b0_2;
import com.my.target.l2_2;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.v0_2;
import com.my.target.v3_2;
import com.my.target.y6_2;

import io.sentry.ILogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;

public final class MultiCallback implements LocationState, AFe1ySDK, oz.g_2.b_2, OnSuccessListener,
        ny.b_2.a_2, my.p_2.a_2, b0_2.e_2.a_2, y6_2.a_2, com.my.target.l_2.b_2, v0_2.a_2 {

    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        int kind = this.kind;
        Object value = this.target;
        {
            // Kind 7 forwards to b0_2.g; every other kind, including 4, forwards to l2_2.a, so the
            // target must be of that type.
            switch (kind) {
                case 7:
                    b0_2.g((b0_2) value);
                    return;
                default:
                    l2_2.a((l2_2) value);
                    return;
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        // The try spans the whole switch so that IOException from opening, writing or reading the
        // connection propagates as is through sneakyThrow instead of being wrapped.
        try {
            int kind = this.kind;
            Object value = this.target;
            switch (kind) {
                case 4: {
                    dy.b_2 this_ = (dy.b_2) value;
                    dy.b_2.a_2 request = (dy.b_2.a_2) object;

                    // Dereferences the backend so that a null target fails here with
                    // NullPointerException, before any request work starts.
                    this_.getClass();

                    URL url = request.a;
                    String str = "Making request to: %s";
                    String CctTransportBackend = "CctTransportBackend";
                    String formatted1 = jy.a_2.c(CctTransportBackend);
                    // The URL is logged only when the derived tag is loggable at level 4, which is
                    // Log.INFO.
                    if (Log.isLoggable(formatted1, 4)) {
                        Log.i(formatted1, String.format(str, url));
                    }

                    URLConnection connection = request.a.openConnection();
                    // The cast assumes an http or https URL; any other scheme yields a connection
                    // that is not an HttpURLConnection, and the cast throws.
                    HttpURLConnection conn = (HttpURLConnection) connection;

                    // The connect timeout is fixed at 30 seconds and the read timeout comes from
                    // the backend's g field. Automatic redirects are off so the 301, 302 and 307
                    // handling below can hand the Location back to the caller.
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(this_.g);
                    conn.setDoOutput(true);
                    conn.setInstanceFollowRedirects(false);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // The body goes out as gzip-compressed JSON, and a gzip reply is accepted; the
                    // response side unwraps gzip only when the server declares it.
                    conn.setRequestProperty("Content-Encoding", "gzip");
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("Accept-Encoding", "gzip");

                    String str1 = request.c;
                    // The API key header is optional and is sent only when the request carries a
                    // key.
                    if (str1 != null) {
                        conn.setRequestProperty("X-Goog-Api-Key", str1);
                    }

                    // Nested try blocks close the gzip stream first and then the raw output
                    // stream, attaching any close failure as suppressed to the primary error.
                    // Closing the gzip stream writes the compression trailer, so it must happen
                    // before the raw stream closes.
                    try {
                        OutputStream outputStream = conn.getOutputStream();

                        try {
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);

                            try {
                                BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                                n20.d_2 encoder = this_.a;
                                ey.j_2 events = request.b;

                                encoder.a(wr, events);
                            } catch (Throwable throwable) {
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable throwable2) {
                                    throwable.addSuppressed(throwable2);
                                }
                                throw throwable;
                            }

                            gzipOutputStream.close();
                        } catch (Throwable error) {
                            try {
                                outputStream.close();
                            } catch (Throwable throwable) {
                                error.addSuppressed(throwable);
                            }

                            throw error;
                        }

                        outputStream.close();
                    } catch (ConnectException | UnknownHostException e) {
                        String str2 = "Couldn't open connection, returning with 500";
                        jy.a_2.b(CctTransportBackend, str2, e);
                        return new dy.b_2.b_3(500, null, 0L);
                    } catch (l20.b_2 | IOException e) {
                        String str2 = "Couldn't encode request, returning with 400";
                        jy.a_2.b(CctTransportBackend, str2, e);
                        return new dy.b_2.b_3(400, null, 0L);
                    }

                    // getResponseCode blocks until the status line arrives; an IOException here is
                    // not caught locally and leaves through sneakyThrow.
                    int responseCode = conn.getResponseCode();
                    int code = responseCode;
                    int kind1 = 4;
                    String str3 = "Status Code: %d";
                    String CctTransportBackend1 = "CctTransportBackend";
                    String formatted = jy.a_2.c(CctTransportBackend1);
                    if (Log.isLoggable(formatted, kind1)) {
                        Log.i(formatted, String.format(str3, code));
                    }
                    String header1 = conn.getHeaderField("Content-Type");
                    String str4 = "Content-Type: %s";
                    String str5 = "CctTransportBackend";
                    jy.a_2.a(header1, str5, str4);
                    String header = conn.getHeaderField("Content-Encoding");
                    String str6 = "Content-Encoding: %s";
                    String str7 = "CctTransportBackend";
                    jy.a_2.a(header, str7, str6);

                    // Statuses 301, 302 and 307 return the Location header as a URL, other codes
                    // except 200 return only the code, and only 200 parses a body. For example 503
                    // yields code 503, no URL and delay 0. A redirect without a Location header
                    // makes new URL throw MalformedURLException, which leaves through sneakyThrow.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new dy.b_2.b_3(responseCode, null, 0L);
                        } else {
                            InputStream inputStream = conn.getInputStream();
                            dy.b_2.b_3 response;

                            try {
                                InputStream contentStream;
                                // The body is decompressed only when the reply declares gzip
                                // encoding; otherwise the raw stream is read directly.
                                if ("gzip".equals(conn.getHeaderField("Content-Encoding"))) {
                                    contentStream = new GZIPInputStream(inputStream);
                                } else {
                                    contentStream = inputStream;
                                }

                                try {
                                    // Field a of the parsed body fills the third slot of the
                                    // result, the same slot that every other path sets to 0.
                                    long nextCallDelayMillis = ey.n_2.a(new BufferedReader(new InputStreamReader(contentStream))).a;
                                    response = new dy.b_2.b_3(responseCode, null, nextCallDelayMillis);
                                } catch (Throwable error) {
                                    try {
                                        contentStream.close();
                                    } catch (Throwable suppressed) {
                                        error.addSuppressed(suppressed);
                                    }

                                    throw error;
                                }

                                // Streams close inner first and then raw, with the same
                                // suppressed-exception handling as the write side.
                                contentStream.close();
                            } catch (Throwable error) {
                                try {
                                    inputStream.close();
                                } catch (Throwable suppressed) {
                                    error.addSuppressed(suppressed);
                                }

                                throw error;
                            }

                            inputStream.close();
                            return response;
                        }
                    } else {
                        String location = conn.getHeaderField("Location");

                        return new dy.b_2.b_3(responseCode, new URL(location), 0L);
                    }
                }
                default: {
                    // The captured map receives the output, so this branch always returns null.
                    Map map = (Map) value;
                    Cursor cursor = (Cursor) object;

                    cy.b_2 encoding = my.p_2.h;
                    while (cursor.moveToNext()) {
                        long l = cursor.getLong(0);
                        // The long key is boxed to Long for both get and put, so rows with the
                        // same first-column value share one set, which is created on first sight.
                        Set set = (Set) map.get(l);
                        if (set == null) {
                            set = new HashSet();
                            map.put(l, set);
                        }

                        // Columns 1 and 2 become a pair stored in the row's set.
                        set.add(new my.p_2.b_2(cursor.getString(1), cursor.getString(2)));
                    }

                    return null;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable instead of wrapping it, so callers see the real
            // checked exception type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reaches the enclosing transport through this$0 and passes its logger, the hint class f_2 and
     * the event to io.sentry.util.e_2.a. It then records a NETWORK_ERROR client-report entry for
     * this_.c.
     */
    public final void recordNetworkError(Object event) {
        io.sentry.transport.b_2.b_3 this_ = (io.sentry.transport.b_2.b_3) this.target;

        io.sentry.transport.b_2 outer = this_.this$0;
        ILogger logger = outer.e.getLogger();

        Object object = event;
        Class type = io.sentry.hints.f_2.class;
        io.sentry.util.e_2.a(logger, type, object);

        outer.e.getClientReportRecorder().b(io.sentry.clientreport.e_2.NETWORK_ERROR, this_.c);
    }

    @Override
    public final void d() {
        ((v3_2) this.target).k();
    }

    @Override
    public final double transform(double fraction) {
        SendResult this_ = (SendResult) this.target;
        double value_ = fraction;

        f80.n_2.f(this_, "this$0");
        double min = this_.min;
        double max = this_.max;

        // Passes the input and the captured min and max bounds to l80.m_2.a, then feeds that
        // result to the wrapped curve.
        double clamped = l80.m_2.a(value_, min, max);
        return this_.curve.transform(clamped);
    }

    @Override
    public final Object getValue() {
        return ((my.d_2) this.target).i();
    }

    @Override
    public final void onRemoteConfigUpdateFinished(AFe1xSDK remoteConfiguration) {
        AFb1xSDK.b((AFb1xSDK) this.target, remoteConfiguration);
    }

    @Override
    public final void onSuccess(Object fileCache) {
        Function1 this_ = (Function1) this.target;
        f80.n_2.f(this_, "$tmp0");
        // Passes the success value unchanged to the captured Kotlin function.
        this_.invoke(fileCache);
    }

    @Override
    public final void a(com.my.target.o_2 result, String zoneId) {
        NativeBannerAd.a((NativeBannerAd) this.target, (a6_2) result, zoneId);
    }

    // Rethrows checked exceptions from apply() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates as is, checked or not.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...); no
        // value is ever returned.
        throw (T) thrown;
    }
}
