/*
 * Returns, on each invoke, a list of the owner module's F results for p_2.k, p_2.m, p_2.n and
 * p_2.l, in that order.
 */
package s80;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0 {
    public final l_2 c;

    public h_2(l_2 owner) {
        this.c = owner;
    }

    @Override
    public final Object invoke() {
        return Arrays.asList(
                this.c.l().F(p_2.k),
                this.c.l().F(p_2.m),
                this.c.l().F(p_2.n),
                this.c.l().F(p_2.l)
        );
    }
}
