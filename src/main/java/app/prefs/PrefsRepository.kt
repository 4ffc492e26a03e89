package app.prefs

import android.content.SharedPreferences
import app.scholarship.api.ScholarshipApi

/**
 * Holds the API service and SharedPreferences and implements AnalyticsClient.
 */
class PrefsRepository(private val service: ScholarshipApi, private val prefs: SharedPreferences) : AnalyticsClient
