/*
 * Contract for checks that accept or reject from a code and optional value.
 */
package app.checks

interface Validator {
    fun rejects(code: Int, value: String?, message: String): Boolean
    fun accepts(code: Int, value: String?): Boolean
}
