/*
 * Runs a string through each registered MacroHandler in list order. Each handler receives the
 * previous handler's output along with the shared Bundle. The list starts with a single
 * StandardMacroHandler.
 */
package app.vast;

import android.os.Bundle;

import app.vast.macros.MacroHandler;
import app.vast.macros.StandardMacroHandler;

import java.util.ArrayList;

public final class MacroProcessor {

    public static final ArrayList<MacroHandler> processors = new ArrayList<MacroHandler>() {{
        add(new StandardMacroHandler());
    }};

    public static String applyMacros(Bundle storage, String original) {
        // A null input returns null at once, without calling any handler.
        if (original == null) {
            return null;
        }

        String result = original;
        for (MacroHandler p : processors) {
            result = p.process(storage, result);
        }
        return result;
    }
}
