/*
 * Decides whether the signed-in Google account can reach the Drive app data scope, and returns one
 * of three states: no account, missing permission, or success carrying the account.
 */
package app.wallet5

import com.google.android.gms.common.api.Scope
import googlesignin.GoogleSignInWrapper

class AccountAccessChecker(
    private val googleSignInWrapper: GoogleSignInWrapper,
) : RepositoryFactory {

    override fun invoke(): AccountAccessState {
        val account = googleSignInWrapper.getSignedInAccount()
        // Backups live in the Drive app data folder, so this scope is required.
        val scope = Scope("https://www.googleapis.com/auth/drive.appdata")
        // The null case is tested first because the permission check needs a real account.
        return when {
            account == null -> AccountAccessState.NoAccount(listOf(scope))
            !googleSignInWrapper.hasPermissions(account, scope) ->
                AccountAccessState.RequiredPermission(listOf(scope))
            else -> AccountAccessState.Success(account)
        }
    }
}
