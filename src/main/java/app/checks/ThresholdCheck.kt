/*
 * Accepts codes at or above threshold and rejects those below; ignores value.
 */
package app.checks

class ThresholdCheck(val threshold: Int) : Validator {
    override fun rejects(code: Int, value: String?, message: String) = code < threshold
    override fun accepts(code: Int, value: String?) = code >= threshold
}
