/*
 * Two-value status that tells whether something succeeded or was unavailable.
 */
package app.status

enum class Availability {
    SUCCESS, UNAVAILABLE
}
