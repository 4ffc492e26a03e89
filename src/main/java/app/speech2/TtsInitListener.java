/*
 * Handles the TextToSpeech init result for TextToSpeechManager. On success it sets US English on
 * the manager's engine, and on failure it clears that engine. It then reports the outcome to the
 * callback.
 */
package app.speech2;

import android.speech.tts.TextToSpeech;

import callbacks.InitResultCallback;
import app.support.functional.n_2;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class TtsInitListener
implements TextToSpeech.OnInitListener {
    public final Function1 onInitListener;
    public final TextToSpeechManager manager;

    public TtsInitListener(TextToSpeechManager textToSpeechManager, InitResultCallback callback) {
        this.manager = textToSpeechManager;
        this.onInitListener = callback;
    }

    public final void onInit(int n) {
        TextToSpeechManager textToSpeechManager = this.manager;
        Function1 function1 = this.onInitListener;
        n_2.f(textToSpeechManager, "this$0");
        n_2.f(function1, "$onInitListener");
        // TextToSpeech.ERROR is -1, so any other status, SUCCESS included, counts as success and
        // the callback gets true.
        boolean bl = n != -1;
        if (bl) {
            TextToSpeech textToSpeech = textToSpeechManager.tts;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(Locale.US);
            }
        } else {
            textToSpeechManager.tts = null;
        }
        function1.invoke(bl);
    }
}
