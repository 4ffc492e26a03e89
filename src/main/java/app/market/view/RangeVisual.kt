/*
 * Choices for showing a range as both bounds or only its maximum.
 */
package app.market.view

enum class RangeVisual{
    MinMax,
    MaxOnly
}
