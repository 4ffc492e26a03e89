/*
 * Its prepare step only asks the auth service to attempt sign-out.
 */
package app.wallet5

import auth.AuthService

class GoogleLogoutStep(
    private val googleDelegate: AuthService
) : LogoutFromGoogleUseCase {

    override suspend fun prepare() {
        googleDelegate.trySignOut()
    }
}
