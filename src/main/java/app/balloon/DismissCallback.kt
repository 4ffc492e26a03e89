/*
 * Function object that forwards each call to the wrapped onDismiss lambda.
 */
package app.balloon

class DismissCallback(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
