package logging

import timber.log.Timber

/**
 * Plants the log tree once per process, when the app component builds it.
 */
class TimberWrapper {
    init {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }
}
