/*
 * Logs an analytics event, but only when the screen was opened from the energy notification
 * source.
 */
package app.main.viewmodel

import com.example.englishapp.feature.main.view.MainViewModel

fun openFromCoroutine(source: String?, viewModel: MainViewModel) {
    if (source != "energy_notification") return
    viewModel.analytics.logEvent("open_by_energy_push")
}
