// Stand-in for Google Sign-In (play-services-auth), which needs Google Play. No account is signed in
// and every sign-in attempt ends as cancelled (12501), unless a test sets signedInAccount.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInAccount(val idToken: String?, val email: String?, val grantedScopes: Set<Scope> = emptySet()) {
    val account: Account? get() = email?.let { Account(it, "com.google") }
}

class GoogleSignInOptions private constructor(val idTokenClientId: String?, val email: Boolean, val scopes: List<Scope>, val accountName: String?) {
    class Builder(from: GoogleSignInOptions? = null) {
        private var clientId = from?.idTokenClientId
        private var email = from?.email ?: false
        private val scopes = from?.scopes.orEmpty().toMutableList()
        private var accountName = from?.accountName
        fun requestIdToken(serverClientId: String) = apply { clientId = serverClientId }
        fun requestEmail() = apply { email = true }
        fun requestScopes(scope: Scope, vararg more: Scope) = apply { scopes += scope; scopes += more }
        fun setAccountName(name: String) = apply { accountName = name }
        fun build() = GoogleSignInOptions(clientId, email, scopes.distinct(), accountName)
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false, emptyList(), null)
    }
}

class GoogleSignInClient internal constructor(private val context: Context, val options: GoogleSignInOptions) {
    val signInIntent: Intent get() = Intent(ACTION_SIGN_IN).setPackage(context.packageName)

    fun signOut(): Task<Void?> { GoogleSignIn.signedInAccount = null; return Tasks.forResult(null) }
    /**
     * Revoking here only signs out, whereas the Play services client also revokes the app's
     * granted access.
     */
    fun revokeAccess(): Task<Void?> = signOut()

    companion object { const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN" }
}

object GoogleSignIn {
    /** The account a sign-in returns; null (no Google Play here) means every sign-in is cancelled. */
    @JvmStatic var signedInAccount: GoogleSignInAccount? = null

    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    @JvmStatic fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = signedInAccount

    @JvmStatic fun hasPermissions(account: GoogleSignInAccount?, vararg scopes: Scope): Boolean =
        account != null && account.grantedScopes.containsAll(scopes.toList())

    /**
     * The intent is ignored: the result comes only from signedInAccount, where Play services reads
     * it from the intent.
     */
    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        signedInAccount?.let { Tasks.forResult(it) } ?: Tasks.forException(ApiException(SIGN_IN_CANCELLED))
}
