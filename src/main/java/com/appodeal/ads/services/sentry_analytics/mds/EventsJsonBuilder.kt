/*
 * Turns stored event strings into JSONObjects and puts them into a JSON array builder.
 */
package com.appodeal.ads.services.sentry_analytics.mds

import com.appodeal.ads.modules.common.internal.ext.JsonArrayBuilder
import org.json.JSONObject

internal class EventsJsonBuilder(
    private val events: List<String>
) : (JsonArrayBuilder) -> Unit {

    override fun invoke(builder: JsonArrayBuilder) {
        builder.putValues(events.mapNotNull {
            try {
                JSONObject(it)
            } catch (e: Exception) {
                null
            }
        })
    }
}
