/*
 * Pairs a ScholarshipApi service with SharedPreferences to implement AnalyticsClient.
 */
package app.prefs

import android.content.SharedPreferences
import app.scholarship.api.ScholarshipApi

class PrefsRepository(override val service: ScholarshipApi, val prefs: SharedPreferences) : AnalyticsClient
