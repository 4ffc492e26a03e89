/*
 * Three size choices, declared from largest to smallest, so Large has ordinal 0.
 */
package app.ui

enum class SizeOption {
    Large, Medium, Small
}
