/*
 * Accepts a value only when it equals expected; code and message are ignored.
 */
package app.checks

class EqualsCheck : Validator {
    val expected = ""
    override fun rejects(code: Int, value: String?, message: String) = value != expected
    override fun accepts(code: Int, value: String?) = value == expected
}
