package review2

import logging.Logger2

/**
 * Success callback that only logs; the Void result may be null and is ignored.
 */
object ReviewSuccessListener : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        Logger2.appLogger.tag("APP")
        Logger2.appLogger.log("addOnSuccessListener")
    }
}
