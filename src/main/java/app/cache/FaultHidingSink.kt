/*
 * Wraps a delegate so that the first IOException from close, flush or l0 is caught, reported once
 * to onError and latched in failed; after that, each call returns without touching the delegate.
 */
package app.cache

import ac0.e_2
import ac0.l0_2
import ac0.o_2

import java.io.IOException

class FaultHidingSink(delegate: l0_2, private val onError: (IOException) -> Unit) : o_2(delegate) {
    private var failed = false

    override fun close() {
        if (failed) {
            return
        }
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        if (failed) {
            return
        }
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun l0(source: e_2, byteCount: Long) {
        if (failed) {
            // Skipping consumes byteCount bytes from source, so they are discarded instead of
            // being forwarded.
            source.skip(byteCount)
            return
        }
        try {
            super.l0(
               source,
               byteCount,
            )
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
