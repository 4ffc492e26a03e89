/*
 * Forwards a platform back callback to one of three targets chosen by kind: 0 invokes a Function0,
 * 1 calls O on a j.g_2, and any other value runs a Runnable.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class p_2 implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public p_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // The target is cast only here, so a kind that does not match its target fails on back,
        // not at construction.
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.target;
                f80.n_2.f(function0, "$onBackInvoked");
                function0.invoke();
                return;
            case 1:
                ((j.g_2) this.target).O();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
