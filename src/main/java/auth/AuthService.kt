/*
 * A sign-in contract: sign in for a token, ask for extra scopes, and sign out, either awaited with
 * a success flag or without waiting.
 */
package auth

import com.google.android.gms.common.api.Scope

interface AuthService {
    suspend fun trySignOut(): Boolean

    fun requestPermission(
        scopes: Array<Scope>,
        onGranted: () -> Unit,
    )

    fun signOut()

    fun signIn(
        scopes: Array<Scope>,
        onToken: (String) -> Unit,
    )
}
