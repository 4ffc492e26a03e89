/*
 * Obtains a Firebase ID token for AuthTokenRequester callers after signing in with Apple.
 * fetchIdToken starts one of two Firebase tasks, and both end in extractToken, so onToken runs
 * only when a user and a token are present. Failures are only logged, and onToken is then never
 * called.
 */
package app.callbacks2

import activitytracking.ActivityProvider
import app.platform.StringResources
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import logging.Logger
import org.letmespeak.R

/**
 * Signs in with Apple through Firebase. A pending sign-in result is reused when one exists,
 * otherwise the provider flow is started from the current activity.
 */
class AppleSignInManager(
    val provider: ActivityProvider,
    val resourceService: StringResources,
) : AuthTokenRequester {

    val auth = FirebaseAuth.getInstance()
    /**
     * Built once per manager, with the locale string read at construction; each fresh sign-in
     * calls build() on it.
     */
    val requestBuilder = OAuthProvider
        .newBuilder("apple.com", FirebaseAuth.getInstance())
        .setScopes(
            listOf(
                "email",
                "name"
            )
        )
        .addCustomParameter(
            "locale",
            resourceService.getString(R.string.app_user_locale)
        )

    private fun extractToken(result: AuthResult) =
        result.user
            ?.getIdToken(false)
            ?.result
            ?.token

    override fun fetchIdToken(onToken: (String) -> Unit) {
        val pendingResultTask = auth
            .pendingAuthResult
        // A provider flow that is still in progress, such as one whose activity was recreated, is
        // resumed here instead of starting a second one.
        if (pendingResultTask != null) {
            pendingResultTask
                .addOnSuccessListener { result: AuthResult ->
                    extractToken(result)
                        ?.also(onToken)
                }
                .addOnFailureListener { Logger.error(it) }
        } else {
            // With no current activity the flow cannot start, so this throws straight to the
            // caller and never reaches the failure listener.
            val activity = provider.currentActivity()
                ?: throw IllegalArgumentException("Required value was null.")
            auth
                .startActivityForSignInWithProvider(activity, requestBuilder.build())
                .addOnSuccessListener { result: AuthResult ->
                    extractToken(result)
                        ?.also(onToken)
                }
                .addOnFailureListener { Logger.error(it) }
        }
    }
}
