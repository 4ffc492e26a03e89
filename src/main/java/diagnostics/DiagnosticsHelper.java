/*
 * Static lookup helpers turn 1-based int codes into message templates, report keys and enum names,
 * and turn names back into codes. There are also small hash, null-check and logging helpers. The
 * table methods differ on an unknown code: some throw a NullPointerException through throw null,
 * and others return the text "null". The two instance methods fulfil the implemented interfaces by
 * handing their argument straight to library static methods.
 */
package diagnostics;

import android.os.Bundle;

import com.selnodex.a_2;
import com.applovin.impl.mediation.g_2;
import com.applovin.impl.sdk.v_2;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import app.support.functional.n_2;
import factories.InstallationsResult;
import factories.ResultMapper;
import functions.ScopeProvider;
import hashing.IntHasher;
import p0.k_2;

public final class DiagnosticsHelper implements ScopeProvider, ResultMapper {
    /**
     * Codes 1 to 10 select a template; the ones holding %s expect format arguments supplied by the
     * caller.
     */
    public static String typeScopeMessage(int i) {
        switch (i) {
            case 1:
                return "No member resolution should be done on captured type, it used only during constraint system resolution";
            case 2:
                return "Scope for integer literal type (%s)";
            case 3:
                return "Error scope for erased receiver type";
            case 4:
                return "Scope for abbreviation %s";
            case 5:
                return "Scope for stub type %s";
            case 6:
                return "A scope for common supertype which is not a normal classifier";
            case 7:
                return "Scope for error type %s";
            case 8:
                return "Scope for unsupported type %s";
            case 9:
                return "Error scope for class %s with arguments: %s";
            case 10:
                return "Error resolution candidate for call %s";
            default:
                // throw null raises a NullPointerException, so an unknown code fails instead of
                // yielding a value.
                throw null;
        }
    }

    /**
     * Snake-case keys in the same 1 to 13 order as bugReportTypeEnumName, e.g. 10 gives
     * word_mistake_en where that method gives WordMistakeEn.
     */
    public static String bugReportTypeKey(int i) {
        switch (i) {
            case 1:
                return "eng_mistake";
            case 2:
                return "native_mistake";
            case 3:
                return "no_correct_answer";
            case 4:
                return "partner_phrase";
            case 5:
                return "my_phrase";
            case 6:
                return "recognition";
            case 7:
                return "options";
            case 8:
                return "voice";
            case 9:
                return "other";
            case 10:
                return "word_mistake_en";
            case 11:
                return "word_mistake_native";
            case 12:
                return "word_sound_problem";
            case 13:
                return "word_picture_problem";
            default:
                throw null;
        }
    }

    /**
     * Integer.hashCode(i) is i itself, so this is (i + addend) * factor in wrapping int
     * arithmetic; i=3, addend=1, factor=31 gives 124.
     */
    public static int combineHash(int i, int addend, int factor) {
        return (Integer.hashCode(i) + addend) * factor;
    }

    /**
     * An int of 0 counts as null here; the exception goes to n_2.j with n_2's class name before it
     * is thrown.
     */
    public static void requireNonNull(int i, String str) {
        if (i == 0) {
            NullPointerException nullPointerException = new NullPointerException(a_2.f(str, " must not be null"));
            n_2.j(n_2.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Appends onto the caller's builder without clearing it, so any text already in sb is logged
     * too; the bundle is added through its toString.
     */
    public static void appendToLog(g_2 mediation, StringBuilder sb, String str, Bundle bundle, v_2 logger, String tag) {
        sb.append(g_2.b(mediation));
        sb.append(str);
        sb.append(bundle);
        logger.c(tag, sb.toString());
    }

    public static void resetRecorder(k_2 composer) {
        composer.I();
        composer.p();
        composer.I();
        composer.I();
    }

    /**
     * Same shape as combineHash, with IntHasher.hash(i) in place of i.
     */
    public static int combineHashWithIntHasher(int i, int addend, int factor) {
        return (IntHasher.hash(i) + addend) * factor;
    }

    /**
     * Inverse of bugReportTypeOrdinal for codes 1 to 13; any other code throws via throw null.
     */
    public static String bugReportTypeEnumName(int i) {
        switch (i) {
            case 1:
                return "EngMistake";
            case 2:
                return "NativeMistake";
            case 3:
                return "NoCorrectAnswer";
            case 4:
                return "PartnerPhrase";
            case 5:
                return "MyPhrase";
            case 6:
                return "Recognition";
            case 7:
                return "Options";
            case 8:
                return "Voice";
            case 9:
                return "Other";
            case 10:
                return "WordMistakeEn";
            case 11:
                return "WordMistakeNative";
            case 12:
                return "WordSoundProblem";
            case 13:
                return "WordPictureProblem";
            default:
                throw null;
        }
    }

    /**
     * 1 gives Vocabulary and 2 gives Level, matching trainingTypeOrdinal; other codes throw.
     */
    public static String trainingTypeEnumName(int i) {
        switch (i) {
            case 1:
                return "Vocabulary";
            case 2:
                return "Level";
            default:
                throw null;
        }
    }

    /**
     * Unknown codes return the literal text "null" instead of throwing; 0 gives "null", 2 gives
     * SECTION_HEADER.
     */
    public static String viewTypeName(int i) {
        if (i != 1) {
            if (i != 2) {
                return i != 3 ? "null" : "BUTTON";
            }
            return "SECTION_HEADER";
        }
        return "NORMAL";
    }

    /**
     * Same table as bugReportTypeEnumName, but the default returns "null" text, so this one never
     * throws.
     */
    public static String bugReportTypeName(int i) {
        switch (i) {
            case 1:
                return "EngMistake";
            case 2:
                return "NativeMistake";
            case 3:
                return "NoCorrectAnswer";
            case 4:
                return "PartnerPhrase";
            case 5:
                return "MyPhrase";
            case 6:
                return "Recognition";
            case 7:
                return "Options";
            case 8:
                return "Voice";
            case 9:
                return "Other";
            case 10:
                return "WordMistakeEn";
            case 11:
                return "WordMistakeNative";
            case 12:
                return "WordSoundProblem";
            case 13:
                return "WordPictureProblem";
            default:
                return "null";
        }
    }

    /**
     * Lenient form of trainingTypeEnumName: codes other than 1 and 2 give "null".
     */
    public static String trainingTypeName(int i) {
        if (i != 1) {
            return i != 2 ? "null" : "Level";
        }
        return "Vocabulary";
    }

    /**
     * 1 gives InMeasureBlock, 2 InLayoutBlock, 3 NotUsed, anything else "null".
     */
    public static String measureModeName(int i) {
        if (i != 1) {
            if (i != 2) {
                return i != 3 ? "null" : "NotUsed";
            }
            return "InLayoutBlock";
        }
        return "InMeasureBlock";
    }

    /**
     * Exact, case-sensitive match: "Voice" gives 8, but the key "voice" from bugReportTypeKey
     * raises IllegalArgumentException, so keys do not round-trip here.
     */
    public static int bugReportTypeOrdinal(String str) {
        if (str != null) {
            if (str.equals("EngMistake")) {
                return 1;
            }
            if (str.equals("NativeMistake")) {
                return 2;
            }
            if (str.equals("NoCorrectAnswer")) {
                return 3;
            }
            if (str.equals("PartnerPhrase")) {
                return 4;
            }
            if (str.equals("MyPhrase")) {
                return 5;
            }
            if (str.equals("Recognition")) {
                return 6;
            }
            if (str.equals("Options")) {
                return 7;
            }
            if (str.equals("Voice")) {
                return 8;
            }
            if (str.equals("Other")) {
                return 9;
            }
            if (str.equals("WordMistakeEn")) {
                return 10;
            }
            if (str.equals("WordMistakeNative")) {
                return 11;
            }
            if (str.equals("WordSoundProblem")) {
                return 12;
            }
            if (str.equals("WordPictureProblem")) {
                return 13;
            }
            throw new IllegalArgumentException("No enum constant com.example.englishapp.feature.grammar.report.view.model.BugReportType.".concat(str));
        }
        // A null name throws NullPointerException rather than the IllegalArgumentException used
        // for unknown names.
        throw new NullPointerException("Name is null");
    }

    /**
     * Only the exact names Vocabulary and Level are accepted; anything else throws.
     */
    public static int trainingTypeOrdinal(String str) {
        if (str != null) {
            if (str.equals("Vocabulary")) {
                return 1;
            }
            if (str.equals("Level")) {
                return 2;
            }
            throw new IllegalArgumentException("No enum constant com.example.englishapp.feature.welcome.dialog.skip.view.model.TrainingType.".concat(str));
        }
        throw new NullPointerException("Name is null");
    }

    @Override
    public Object getInstallationId(InstallationsResult installationsResult) {
        // Returns whatever FirebaseInstallationsRegistrar.a produces for the result, unchanged.
        return FirebaseInstallationsRegistrar.a(installationsResult);
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException for anything that is not a Track.
        return Mp4Extractor.a((Track) obj);
    }
}
