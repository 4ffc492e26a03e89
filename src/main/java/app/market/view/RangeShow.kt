/*
 * Choices for which kind of range the market view shows.
 */
package app.market.view

enum class RangeShow{
    Real, Virtual
}
