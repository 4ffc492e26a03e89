/*
 * Timber tree that logs only when the threshold check and the validator both accept the level and
 * tag; because isLoggable is final, subclasses cannot change that rule.
 */
package app.filter

import app.checks.ThresholdCheck
import app.checks.Validator
import timber.log.Timber

abstract class FilterChain(
    threshold: Int,
    val filter : Validator
) : Timber.Tree() {
    val indexFilter = ThresholdCheck(threshold)

    // Пропускает, только если обе проверки проходят
    final override fun isLoggable(tag: String?, level: Int): Boolean {
        return indexFilter.accepts(level, tag) && filter.accepts(level, tag)
    }
}
