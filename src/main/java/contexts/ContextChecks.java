package contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The decompiled Hilt fragment bases' names for FragmentGetContextFix: true when getContext() keeps
 * returning the wrapper after the fragment is detached.
 */
public final class ContextChecks {
    private ContextChecks() {}

    public static boolean keepsContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean checkContext(Context context) {
        return keepsContext(context);
    }

    public static boolean isHiltContext(Context context) {
        return keepsContext(context);
    }

    public static boolean isValidContext(Context context) {
        return keepsContext(context);
    }

    public static boolean check(Context context) {
        return keepsContext(context);
    }

    public static boolean usesHiltContext(Context context) {
        return keepsContext(context);
    }

    public static boolean hasBaseContext(Context context) {
        return keepsContext(context);
    }
}
