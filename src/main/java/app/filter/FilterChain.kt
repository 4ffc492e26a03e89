package app.filter

import app.checks.ThresholdCheck
import app.checks.Validator
import rd0.a_2

open class FilterChain(
    threshold: Int,
    val filter : Validator
) : a_2.a_3() {
    val indexFilter = ThresholdCheck(threshold)

    // Пропускает, только если обе проверки проходят
    final override fun h(level: Int, tag: String?): Boolean {
        // Because && short-circuits, filter is never consulted once the threshold check rejects.
        return indexFilter.accepts(level, tag) && filter.accepts(level, tag)
    }
}
