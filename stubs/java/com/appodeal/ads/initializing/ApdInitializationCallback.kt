// Stand-in for the Appodeal ad SDK (not served): the end of SDK start-up, with its errors if any.
package com.appodeal.ads.initializing

fun interface ApdInitializationCallback {
    fun onInitializationFinished(errors: List<ApdInitializationError>?)
}
