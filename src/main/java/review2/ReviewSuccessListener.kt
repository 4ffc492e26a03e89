package review2

import logging.Logger

/**
 * Singleton callback that only logs a fixed message under the APP tag whenever it is invoked.
 */
object ReviewSuccessListener : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        Logger.tag("APP")
        Logger.log("addOnSuccessListener")
    }
}
