/*
 * Gives RandomBase a separate generator for each calling thread, created on that thread's first
 * read of r.
 */
package app.random

import java.util.Random

/** Keeps one [Random] instance per thread. */
internal class ThreadLocalRandomSource : RandomBase() {

    private val random = RandomStorage()

    override val r: Random
        get() = random.get()

    private class RandomStorage : ThreadLocal<Random>() {

        override fun initialValue(): Random {
            return Random()
        }
    }

}
