/*
 * A sealed login action hierarchy whose only subtype carries an email.
 */
package app.login.state

sealed class LoginAction {

    data class ResetEmailAction(val email: String) : LoginAction()
}
