/*
 * Results of the account check: both failure cases carry the scopes still needed, and success
 * carries the signed-in account.
 */
package app.wallet5

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

sealed interface AccountAccessState {
    data class RequiredPermission(val scopes: List<Scope>) : AccountAccessState
    data class NoAccount(val scopes: List<Scope>) : AccountAccessState
    data class Success(val account: GoogleSignInAccount) : AccountAccessState
}
