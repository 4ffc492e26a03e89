/*
 * Serializes an event as UTF-8 text and appends it to the stored events, trimming them first when
 * the store is full.
 */
package com.appodeal.ads.services.sentry_analytics.mds

import io.sentry.d0_2
import io.sentry.k2_2
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import kotlinx.coroutines.launch

internal fun MDSEventHandler.storeEvent(serializer: d0_2, event: k2_2) {
    scope.launch {
        log("store event", null)

        val result = ByteArrayOutputStream().use {
            // The writer is closed before the bytes are read, so its buffer is flushed into the
            // stream.
            BufferedWriter(OutputStreamWriter(it, Charsets.UTF_8)).use { writer ->
                serializer.e(writer, event)
            }
            String(it.toByteArray(), Charsets.UTF_8)
        }

        val events = loadEvents(all = true)
        // Once the store is full, the oldest block of events is dropped
        if (events.size >= MDSEventHandler.eventsMaxCount) {
            // With exactly 10 stored, all 10 are removed, leaving only the new event.
            events.subList(0, MDSEventHandler.eventsMaxCount).clear()
        }
        events.add(result)

        prefs.edit().putString(MDSEventHandler.eventsKey, events.joinToString(separator = "${MDSEventHandler.eventsSeparator}")).commit()
    }
}
