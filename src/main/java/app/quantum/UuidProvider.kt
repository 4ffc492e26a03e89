/*
 * Supplies a fresh random UUID string on each call, as a lazy initializer.
 */
package app.quantum

import java.util.UUID

internal object UuidProvider : () -> String {

    // region () -> String

    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }

    // endregion () -> String
}
