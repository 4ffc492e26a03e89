/*
 * Deletes every stored event from preferences, on the handler's coroutine scope.
 */
package com.appodeal.ads.services.sentry_analytics.mds

import kotlinx.coroutines.launch

internal fun MDSEventHandler.clearStore() {
    scope.launch {
        log("clear store", null)

        prefs.edit().remove(MDSEventHandler.eventsKey).commit()
    }
}
