package app.prefs

import app.scholarship.api.ScholarshipApi

/**
 * The stores that analytics reads from: the scholarship service.
 */
interface AnalyticsClient {
    val service: ScholarshipApi
}
