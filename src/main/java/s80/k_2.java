/*
 * Keeps an owner and a module from construction, and when invoked stores that module into the
 * owner's field a, but only while a is still null.
 */
package s80;

import kotlin.jvm.functions.Function0;

import y80.g0_2;

// Sets the built-ins module; setting it a second time is an error
public final class k_2 implements Function0 {
    public final l_2 d;
    public final g0_2 c;

    /**
     * The owner is accepted as u80.h_2 but stored as l_2, so h_2 must be an l_2 subtype.
     */
    public k_2(u80.h_2 owner, g0_2 module) {
        this.d = owner;
        this.c = module;
    }

    @Override
    public final Object invoke() {
        l_2 owner = this.d;
        g0_2 current = owner.a;
        g0_2 replacement = this.c;
        // Any non-null a, even the same module, fails with an AssertionError naming both modules,
        // and a stays unchanged.
        if (current != null) {
            StringBuilder message = new StringBuilder();
            message.append("Built-ins module is already set: ");
            message.append(owner.a);
            message.append(" (attempting to reset to ");
            message.append(replacement);
            message.append(")");
            throw new AssertionError(message.toString());
        } else {
            owner.a = replacement;
            return null;
        }
    }
}
