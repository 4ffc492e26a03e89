/*
 * Collects unrelated static helpers around one shared instance that implements three callback
 * interfaces. deserializeMap reads one serialized object, falls back on any failure, and closes
 * its streams through closeQuietly. findInvalidUtf8 scans bytes as UTF-8 and hands a truncated
 * tail to utf8PartialState, and hashObject feeds mixHash. getBoolean reads loosely typed
 * ContentValues entries, and parseVastString turns a string into a stream for parseVast, which
 * looks for a VAST start tag.
 */
package androidx.activity;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import androidx.fragment.app.y_2;

import com.appodeal.ads.services.stack_analytics.StackAnalyticsService;
import com.appodeal.ads.services.stack_analytics.crash_hunter.OnSignalReceivedListener;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeSet;

import app.media.TextOrResource;

import org.xmlpull.v1.XmlPullParser;

import app.passcode.EnterPasscodeFragment;

import s70.s0_2;

import timing.TimingTracker;

import vx.d_2;

public final class s_2 implements OnSignalReceivedListener, f30.p_2, d_2 {
    public static String defaultText = "";

    public static final int[] colorStateAttrs = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, com.selnodex.R.attr.alpha, org.letmespeak.R.attr.lStar};

    public static final int[] fontProviderAttrs = {com.selnodex.R.attr.fontProviderAuthority, com.selnodex.R.attr.fontProviderCerts, com.selnodex.R.attr.fontProviderFetchStrategy, com.selnodex.R.attr.fontProviderFetchTimeout, com.selnodex.R.attr.fontProviderPackage, com.selnodex.R.attr.fontProviderQuery, org.letmespeak.R.attr.fontProviderSystemFontFamily};

    public static final int[] fontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.selnodex.R.attr.font, com.selnodex.R.attr.fontStyle, com.selnodex.R.attr.fontVariationSettings, com.selnodex.R.attr.fontWeight, com.selnodex.R.attr.ttcIndex};

    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};

    public static final int[] colorStopAttrs = {android.R.attr.color, android.R.attr.offset};

    /**
     * s_2 has no instance fields, so this single instance can serve every caller of b and d.
     */
    public static final s_2 instance = new s_2();

    @Override
    public Object b() {
        // Returns a new, empty TreeSet on each call, so callers never share one. It has no
        // comparator, so its elements must be mutually Comparable.
        return new TreeSet<>();
    }

    @Override
    public Object d(Object obj) {
        // The argument is only cast and passed to f80.n_2.f with the label "it". A value of
        // another type fails here with ClassCastException, and each call returns a new fragment.
        y_2 argument = (y_2) obj;
        f80.n_2.f(argument, "it");
        return new EnterPasscodeFragment();
    }

    public static final Map deserializeMap(byte[] bytes) {
        // Both streams start as null so the catch block can tell how far construction got before
        // it chooses what to close.
        InputStream byteArrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        Map map;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            Object readObject = objectInputStream.readObject();
            // Any object that is not a Map, including a serialized null, is replaced with the
            // fallback from s0_2.d().
            map = null;
            if (readObject instanceof Map) {
                map = (Map) readObject;
            }
            if (map == null) {
                map = s0_2.d();
            }
        } catch (Throwable th) {
            try {
                StackAnalyticsService.a_2.b(th);
            } finally {
                // Close the outermost stream that was opened.
                closeQuietly(objectInputStream != null ? objectInputStream : byteArrayInputStream);
            }
            return s0_2.d();
        }
        // Closing the ObjectInputStream also closes the ByteArrayInputStream it wraps, so one
        // close is enough on success.
        closeQuietly(objectInputStream);
        return map;
    }

    /**
     * Null is ignored, and any Throwable from close is logged at debug level under
     * "StackAnalytics" and swallowed, so callers never see a close failure.
     */
    public static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                Log.d("StackAnalytics", "Exception", th);
            }
        }
    }

    public static void applyStyle(s2.f_2 styleSet, s2.g_2.a_2 attributes) {
        // Passes 0 for both trailing int arguments.
        styleSet.a(attributes, 0, 0);
    }

    // Returns 0 for well-formed UTF-8, -1 for malformed input, or the state of an incomplete trailing sequence.
    public static int findInvalidUtf8(byte[] bytes, int start, int limit) {
        // First skips the ASCII prefix, where every byte is non-negative as a signed Java byte.
        // For example, bytes {72, 105} scanned from 0 to 2 never reach the multibyte loop and
        // return 0.
        int index = start;
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        while (index < limit) {
            int next = index + 1;
            int lead = bytes[index];
            // As signed bytes, a lead below -32 starts a two-byte sequence or is a stray
            // continuation byte. A lead from -32 to -17 starts a three-byte sequence, and -16 and
            // up starts a four-byte one. Continuation bytes must be at most -65.
            if (lead < 0) {
                if (lead < -32) {
                    // A two-byte lead in the last position is returned as the state itself; for
                    // example, -62 with nothing after it gives -62.
                    if (next >= limit) {
                        return lead;
                    }
                    // Any lead below -62 is rejected, since -64 and -63 would only give overlong
                    // forms, and so is a second byte above -65.
                    if (lead < -62 || bytes[next] > -65) {
                        return -1;
                    }
                    next++;
                } else if (lead < -16) {
                    // Fewer than two bytes after a three-byte lead means a truncated tail, which
                    // utf8PartialState encodes.
                    if (next >= limit - 1) {
                        return utf8PartialState(bytes, next, limit);
                    }
                    int second = bytes[next];
                    // After lead -32 the second byte must be at least -96 to avoid overlong forms.
                    // After lead -19 it must be below -96, which excludes surrogate code points.
                    if (second > -65 || (lead == -32 && second < -96) || (lead == -19 && second >= -96)) {
                        return -1;
                    }
                    if (bytes[next + 1] > -65) {
                        return -1;
                    }
                    next += 2;
                } else if (next >= limit - 2) {
                    return utf8PartialState(bytes, next, limit);
                } else {
                    int third = next + 1;
                    int second = bytes[next];
                    // The shifted sum is zero only for a valid first pair: lead -16 needs a second
                    // byte of at least -112, lead -12 needs one of at most -113, and higher leads
                    // fail. For example, -16 with -128 sums to -16, which shifts to -1 and is
                    // rejected.
                    if (second > -65 || (((lead << 28) + (second + 112)) >> 30) != 0 || bytes[third] > -65) {
                        return -1;
                    }
                    // Advances past all four bytes before checking the fourth; a rejection returns
                    // at once, so the new index is used only on success.
                    next = third + 1 + 1;
                    if (bytes[third + 1] > -65) {
                        return -1;
                    }
                }
            }
            index = next;
        }
        return 0;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32, which gives the same value as Long.hashCode. For
        // example, 1L << 32 gives 1.
        return (int) (value ^ (value >>> 32));
    }

    public static int hashObject(Object obj) {
        // A null object hashes as mixHash(0), which is 0 because both multiplications and the
        // rotation keep zero.
        return mixHash(obj != null ? obj.hashCode() : 0);
    }

    // MurmurHash3 scramble of a single 32-bit block.
    public static int mixHash(int hash) {
        // Multiplying in long and casting back keeps only the low 32 bits, which matches wrapping
        // int multiplication.
        return (int) (((long) Integer.rotateLeft((int) (((long) hash) * -862048943), 15)) * 461845907);
    }

    public static final u90.c_2 childFqName(u90.d_2 parent, String name) {
        u90.c_2 fqName = parent.b(u90.f_2.g(name)).h();
        f80.n_2.e(fqName, "child(Name.identifier(name)).toSafe()");
        return fqName;
    }

    public static void trackTiming(TextOrResource.Text text) {
        System.currentTimeMillis();
        TimingTracker.track();
    }

    public static int utf8PartialState(byte[] bytes, int index, int limit) {
        // The lead byte sits just before index, with limit - index bytes of its sequence after it.
        // The callers reach here only with 0, 1 or 2 such bytes, so any other count is an
        // AssertionError.
        byte lead = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            // A lead above -12 cannot begin a valid sequence; otherwise the lead alone is the
            // state.
            return lead > -12 ? -1 : lead;
        }
        if (remaining == 1) {
            byte second = bytes[index];
            if (lead <= -12 && second <= -65) {
                // Packs the bytes into one int with the lead in the low byte. For example, lead
                // -30 and second -126 give 32226.
                return (second << 8) ^ lead;
            }
            return -1;
        } else if (remaining == 2) {
            byte second = bytes[index];
            byte third = bytes[index + 1];
            if (lead <= -12 && second <= -65 && third <= -65) {
                return (third << 16) ^ (second << 8) ^ lead;
            }
            return -1;
        } else {
            throw new AssertionError();
        }
    }

    public static boolean getBoolean(String str, ContentValues contentValues) {
        // The key comes first and the ContentValues second; a missing key and a null value both
        // give false.
        Object obj = contentValues.get(str);
        if (obj == null) {
            return false;
        }
        boolean z = true;
        try {
            // A Boolean value is returned as it is; any other type falls into the catch.
            return ((Boolean) obj).booleanValue();
        } catch (ClassCastException unused) {
            if (obj instanceof CharSequence) {
                // Text is true when Boolean.valueOf accepts it, meaning "true" in any case, or
                // when it is a String equal to "1". For example, "TRUE" and "1" give true, and
                // "yes" gives false.
                if (!Boolean.valueOf(obj.toString()).booleanValue()) {
                    z = "1".equals(obj);
                }
                return z;
            } else if (!(obj instanceof Number) || ((Number) obj).intValue() == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static lx.s_2 parseVast(InputStream inputStream) throws Exception {
        if (inputStream != null) {
            XmlPullParser newPullParser = Xml.newPullParser();
            // With namespace processing off, tag names are compared with any prefix left in place.
            newPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
            // A null encoding lets the parser detect the encoding from the stream.
            newPullParser.setInput(inputStream, null);
            int next = newPullParser.next();
            // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG
            if (next == 1) {
                // An empty document is an error rather than a null result.
                throw new Exception();
            }
            // Scanning stops at the first END_TAG or at the end of the document and then returns
            // null, so only tags before any element closes are checked. The first start tag that
            // lx.t.d accepts against "VAST" goes to a new lx.s_2.
            for (; next != 3 && next != 1; next = newPullParser.next()) {
                if (newPullParser.getEventType() == 2 && lx.t.d(newPullParser.getName(), "VAST")) {
                    return new lx.s_2(newPullParser);
                }
            }
            return null;
        }
        // A null stream throws a bare Exception.
        throw new Exception();
    }

    public static lx.s_2 parseVastString(String str) throws Exception {
        // Null or empty text throws without parsing.
        if (!TextUtils.isEmpty(str)) {
            InputStream inputStream = null;
            try {
                // Encodes with the default charset, while parseVast lets the parser detect the
                // encoding.
                inputStream = new ByteArrayInputStream(str.getBytes(Charset.defaultCharset().name()));
                // A null result, when no VAST tag is found, is returned as it is, not thrown.
                return parseVast(inputStream);
            } catch (Exception e) {
                hx.d_2.b("VastXmlParser", e.getMessage(), e);
                throw new Exception();
            } finally {
                // Close failures are only logged, so they never replace the result or the
                // exception being thrown.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e2) {
                        hx.d_2.b("VastXmlParser", e2.getMessage(), e2);
                    }
                }
            }
        } else {
            throw new Exception();
        }
    }
}
