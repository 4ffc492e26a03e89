/*
 * Keeps serialized events in private preferences as one string joined by a separator, and uploads
 * them from a scope that runs on a single thread. send checks the network, the store and any
 * running upload, then launches a job that posts the first entries from loadEvents. On success it
 * removes the strings the sender returns from the stored list. On failure it waits two minutes and
 * retries. The store and clear functions run on the same scope, so they share that one thread.
 */
package com.appodeal.ads.services.sentry_analytics.mds

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.appodeal.ads.modules.common.internal.data.DeviceData
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

internal class MDSEventHandler(
    private val context: Context,
    private val deviceData: DeviceData,
    private val url: String,
    private val loggingEnabled: Boolean,
) {
    private val dispatcher by lazy {
        newSingleThreadContext("mds_handler")
    }

    private val supervisorJob by lazy {
        SupervisorJob()
    }

    internal val scope by lazy {
        CoroutineScope(dispatcher + supervisorJob)
    }

    internal val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("mds_events", Context.MODE_PRIVATE)
    }

    private var sendJob: Job? = null

    fun log(tag: String, message: String?) {
        if (loggingEnabled) Log.d("MDSEventHandler", "[$tag] ${message.orEmpty()}")
    }

    fun send() {
        if (!deviceData.isConnected()) {
            log("send", "skip: no network connection")
            return
        }
        if (prefs.getString(eventsKey, null).isNullOrEmpty()) {
            log("send", "skip: store is empty")
            return
        }
        // A job that has not completed means an upload or its retry wait is still in progress.
        if (sendJob != null && !sendJob!!.isCompleted) {
            log("send", "skip: previous task not finished")
            return
        }

        log("send", "start")

        sendJob = scope.launch {
            val result = EventSender().send(url, loadEvents(all = false))
            if (result.isSuccess) {
                val eventsToRemove = result.getOrThrow()
                // The whole store is read again, since events may have been added during the
                // upload; if removeAll matches nothing, the store is not rewritten.
                scope.launch {
                    if (eventsToRemove.isNotEmpty()) {
                        val events = loadEvents(all = true)
                        if (events.removeAll(eventsToRemove)) {
                            prefs.edit().putString(eventsKey, events.joinToString(separator = "$eventsSeparator")).commit()
                        }
                    }
                }
            }
            if (result.isFailure) {
                delay(120_000)
                // Cleared first because this job is still running, and send would otherwise skip
                // as unfinished.
                sendJob = null
                send()
            }
        }
    }

    /**
     * Splits the stored string on the separator: for a:::b:::c, all gives [a, b, c] and not all
     * gives [a, b]; a value with no separator comes back as one entry.
     */
    internal fun loadEvents(
        all: Boolean,
    ): ArrayList<String> {
        val prefsValue = prefs.getString(eventsKey, null)
        if (prefsValue.isNullOrEmpty()) {
            return ArrayList()
        }

        // Without "all", only the events in front of the first two separators are read
        val limit = if (all) 0 else 2
        val pattern = Pattern.compile(eventsSeparator, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(prefsValue)

        val list = ArrayList<String>(limit)
        var lastMatch = 0
        while (matcher.find() && (list.size < limit || limit == 0)) {
            list.add(prefsValue.subSequence(lastMatch, matcher.start()).toString())
            lastMatch = matcher.end()
        }
        if (limit == 0 && lastMatch > 0) {
            list.add(prefsValue.subSequence(lastMatch, prefsValue.length).toString())
        }

        if (prefsValue.isNotEmpty() && list.isEmpty()) {
            list.add(prefsValue)
        }
        return list
    }

    companion object {
        const val eventsKey = "mds_events"
        const val eventsSeparator = ":::"
        const val eventsMaxCount = 10
    }
}
