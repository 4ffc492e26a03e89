/*
 * Maps small integer codes, counted from 1, to names, keys or bitrates, and maps one set of names
 * back to codes. On an unknown code most lookups reach throw null, which throws a
 * NullPointerException, while two return the text "null". The remaining methods are one-call
 * helpers for protobuf output sizes, hashing, billing results, string joining, warning logs and
 * calls that take composer arguments.
 */
package androidx.activity;

import diagnostics.a2_2;
import diagnostics.y1_2;

import com.android.billingclient.api.BillingResult;
import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.google.android.exoplayer2.util.Log;

import java.io.IOException;
import java.util.Locale;

import s1.d0_2;

import x1.d_2;

public final class m_2 {
    /**
     * Lowercases with the root locale, so the result is plain ASCII lowercase under every
     * default locale. Unknown types throw as in getEventKey.
     */
    public static final String getEventKeyLowercase(int type) {
        return getEventKey(type).toLowerCase(Locale.ROOT);
    }

    /**
     * Codes 1 to 11 each have one key. For example, 6 gives "VIDEO_CACHED" and 12 throws
     * NullPointerException.
     */
    public static String getEventKey(int event) {
        if (event == 1) return "PLACEMENT_ID";
        if (event == 2) return "TIMESTAMP";
        if (event == 3) return "SUCCESS";
        if (event == 4) return "EVENT_ID";
        if (event == 5) return "ORIENTATION";
        if (event == 6) return "VIDEO_CACHED";
        if (event == 7) return "USED";
        if (event == 8) return "URL";
        if (event == 9) return "MUTED";
        if (event == 10) return "ENABLED";
        if (event == 11) return "REASON";
        throw null;
    }

    /**
     * Permutes 1 to 3 (1 to 3, 2 to 1, 3 to 2), so each valid result is again a valid input, and
     * three applications return to the start: 1, 3, 2, 1.
     */
    public static int mapOrder(int mode) {
        if (mode == 1) return 3;
        if (mode == 2) return 1;
        if (mode == 3) return 2;
        throw null;
    }

    public static String getModeName(int mode) {
        if (mode == 1) return "BASE";
        if (mode == 2) return "REALTIME";
        throw null;
    }

    /**
     * Quality 3 yields -1, a marker rather than a rate, so a caller must check for it before using
     * the number as a bitrate.
     */
    public static int getAudioBitrate(int quality) {
        if (quality == 1) return 96;
        if (quality == 2) return 384;
        if (quality == 3) return -1;
        throw null;
    }

    /**
     * Shares its codes with getAudioBitrate; only quality 2 differs, giving 512 against 384.
     */
    public static int getVideoBitrate(int quality) {
        if (quality == 1) return 96;
        if (quality == 2) return 512;
        if (quality == 3) return -1;
        throw null;
    }

    /**
     * The codes do not follow severity: 3 is INFO but 4 is WARN, so comparing codes numerically
     * does not rank the levels.
     */
    public static String getLogLevelName(int level) {
        if (level == 1) return "FATAL";
        if (level == 2) return "ERROR";
        if (level == 3) return "INFO";
        if (level == 4) return "WARN";
        if (level == 5) return "DEBUG";
        throw null;
    }

    public static String getPullerTypeName(int type) {
        if (type == 1) return "None";
        if (type == 2) return "Update";
        if (type == 3) return "NftBanned";
        if (type == 4) return "UserBanned";
        throw null;
    }

    /**
     * Uses the same table as getPullerTypeName, but an unknown code gives the four-letter string
     * "null" instead of throwing. parsePullerType reverses the table, turning "NftBanned" back
     * into 3.
     */
    public static String getPullerTypeNameSafe(int type) {
        if (type == 1) return "None";
        if (type == 2) return "Update";
        if (type == 3) return "NftBanned";
        if (type == 4) return "UserBanned";
        return "null";
    }

    /**
     * An unknown status returns the text "null", not a null reference.
     */
    public static String getRegistrationStatusName(int status) {
        if (status == 1) return "ATTEMPT_MIGRATION";
        if (status == 2) return "NOT_GENERATED";
        if (status == 3) return "UNREGISTERED";
        if (status == 4) return "REGISTERED";
        if (status == 5) return "REGISTER_ERROR";
        return "null";
    }

    /**
     * The return value only adds size to result and does not measure what was written, so size
     * must already be this element's encoded size. For example, result 10 and size 7 give 17.
     * getRaw passes the element in its stored form.
     */
    public static int writeStringField(LazyStringList lazyStringList, int index, CodedOutputStream output, int fieldNumber, int result, int size) throws IOException {
        GeneratedMessageV3.writeString(output, fieldNumber, lazyStringList.getRaw(index));
        return result + size;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false. For example, true with hash 0 and
     * multiplier 31 gives 38161, and larger values wrap on overflow.
     */
    public static int combineHash(boolean condition, int hash, int multiplier) {
        return (Boolean.hashCode(condition) + hash) * multiplier;
    }

    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    /**
     * Calls a2_2.a on the result of y1_2.h first and discards its outcome, then returns only the
     * string from d_2.c. The two composer arguments are passed on separately.
     */
    public static String formatLogLine(a1.f_2.a_2 modifier, float size, p0.k_2 composer, int flags, int resId, p0.k_2 composer3) {
        a2_2.a(y1_2.h(modifier, size), composer, flags);
        return d_2.c(resId, composer3);
    }

    /**
     * A null start throws NullPointerException from the StringBuilder constructor, while a null
     * middle or end is appended as "null". For example, ("a", null, "c") gives "anullc".
     */
    public static String concatTriple(String start, String middle, String end) {
        return new StringBuilder(start).append(middle).append(end).toString();
    }

    /**
     * Returns the builder unfinished so the caller can keep appending. A null start is appended as
     * "null", unlike in concatTriple.
     */
    public static StringBuilder concatPair(String start, String suffix) {
        return new StringBuilder().append(start).append(suffix);
    }

    public static d0_2 createDescriptor(p0.l_2 composer, int startGroup, a1.b_2 contentAlignment, boolean propagateMinConstraints, p0.l_2 composer3, int endGroup) {
        // The c0.j_2.c call sits between composer.u with startGroup and composer.u with endGroup;
        // reordering these three calls changes the sequence the composer receives.
        composer.u(startGroup);
        d0_2 policy = c0.j_2.c(contentAlignment, propagateMinConstraints, composer3);
        composer.u(endGroup);
        return policy;
    }

    // Fails with a ClassCastException for any non-null value.
    public static void requireNull(Object callback) {
        if (callback != null) {
            throw new ClassCastException();
        }
    }

    public static int parsePullerType(String str) {
        if (str == null) {
            // Matching is exact and case-sensitive. Null throws with "Name is null", and "update"
            // throws IllegalArgumentException naming the input.
            throw new NullPointerException("Name is null");
        }
        if (str.equals("None")) return 1;
        if (str.equals("Update")) return 2;
        if (str.equals("NftBanned")) return 3;
        if (str.equals("UserBanned")) return 4;
        throw new IllegalArgumentException("No enum constant com.example.englishapp.feature.main.view.model.PullerType.".concat(str));
    }

    public static void logWarning(String tag, String message, String value) {
        // The third argument is the tag and the first two form the message; for example, ("a",
        // "b", "T") logs "ab" under tag "T".
        Log.w(value, new StringBuilder(tag).append(message).toString());
    }
}
