// Stand-in for Firebase Authentication (com.google.firebase.auth), which is not served and needs
// Google Play. A Google credential signs in as a user holding that credential's ID token; an OAuth
// provider sign-in (Apple) ends as cancelled unless a test sets providerIdToken.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class GetTokenResult(val token: String?)

class FirebaseUser(private val idToken: String) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}

class AuthResult(val user: FirebaseUser?)

open class AuthCredential(val provider: String, val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken)
}

class OAuthProvider private constructor(val providerId: String, val scopes: List<String>, val customParameters: Map<String, String>) {
    class Builder internal constructor(private val providerId: String) {
        private var scopes: List<String> = emptyList()
        private val parameters = mutableMapOf<String, String>()
        fun setScopes(scopes: List<String>) = apply { this.scopes = scopes }
        fun addCustomParameter(key: String, value: String) = apply { parameters[key] = value }
        fun build() = OAuthProvider(providerId, scopes, parameters.toMap())
    }

    companion object {
        @JvmStatic fun newBuilder(providerId: String, auth: FirebaseAuth) = Builder(providerId)
    }
}

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /** The ID token an OAuth provider sign-in returns; null (no browser flow here) means cancelled. */
    var providerIdToken: String? = null

    /** No sign-in is ever left pending by an earlier process here. */
    val pendingAuthResult: Task<AuthResult>? get() = null

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = signIn(credential.idToken)

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> = signIn(providerIdToken)

    fun signOut() { currentUser = null }

    private fun signIn(token: String?): Task<AuthResult> {
        if (token == null) return Tasks.forException(FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", "The sign-in was cancelled or is unavailable."))
        val user = FirebaseUser(token).also { currentUser = it }
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance(): FirebaseAuth = instance
    }
}
