/*
 * Adds a formatter to FilterChain, exposing the LogFormatter argument through its MessageFormatter
 * type.
 */
package app.filter

import app.checks.Validator
import app.log.LogFormatter
import app.log.MessageFormatter

abstract class FormattedFilter(
    threshold: Int,
    filter: Validator,
    formatter: LogFormatter
) : FilterChain(threshold, filter) {
    val formatter: MessageFormatter = formatter
}
