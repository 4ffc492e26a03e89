/*
 * Google sign-in backed by Firebase, always working through the activity that the provider reports
 * as current. Sign-in builds a Google client, registers a result contract on that activity's
 * registry and launches it. The Google account's ID token becomes a Firebase credential, and the
 * Firebase user's ID token goes to the caller. Permission requests show a sign-in intent for extra
 * scopes and report approval. Sign-out either waits for the Google result or revokes access and
 * signs out of Firebase without waiting.
 */
package auth

import activitytracking.ActivityProvider
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import app.platform.StringResources
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import googlesignin.GoogleSignInWrapper
import logging.Logger
import org.letmespeak.R
import signin.CustomSignInContract
import signin.GoogleSignInContract
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GoogleAuthService(
    private val provider: ActivityProvider,
    private val resourceService: StringResources,
    private val googleSignInWrapper: GoogleSignInWrapper,
) : AuthService {

    /**
     * Created on first use; signOut calls FirebaseAuth.getInstance() directly, which returns the
     * same default instance.
     */
    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }

    override suspend fun trySignOut(): Boolean {
        // With no current activity there is no client, so sign-out counts as done and true is
        // returned.
        val googleSignInClient =
            getClient(emptyArray()) ?: return true
        return suspendCancellableCoroutine { contWrapper ->
            googleSignInClient.signOut().addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    task.exception?.also { exception ->
                        Logger.error(exception)
                    }
                }
                // Failures are logged first; the caller gets false on failure and true on success.
                contWrapper.resume(task.isSuccessful)
            }
        }
    }

    override fun signOut() {
        // The revoke task is not awaited, and when there is no activity it is skipped while the
        // Firebase sign-out below still runs.
        getClient(scopes = emptyArray())?.revokeAccess()
        FirebaseAuth.getInstance().signOut()
    }

    override fun signIn(
        scopes: Array<Scope>,
        onToken: (String) -> Unit,
    ) {
        // No current activity means no client, so sign-in silently does nothing and onToken is
        // never called.
        val googleSignInClient =
            getClient(scopes) ?: return
        // The contract is registered without a lifecycle owner; if the current activity is not a
        // ComponentActivity the launcher is null and nothing is launched.
        val launcher = (provider
            .currentActivity() as? ComponentActivity)
            ?.activityResultRegistry
            ?.register(
                KEY_SIGN_IN,
                GoogleSignInContract(signInClient = googleSignInClient),
                { account: GoogleSignInAccount? ->
                    account?.let { signInAccount ->
                        val googleCredential = GoogleAuthProvider.getCredential(signInAccount.idToken, null)
                        // The signed-in Firebase user's ID token is what the backend takes.
                        firebaseAuth
                            .signInWithCredential(googleCredential)
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    // getIdToken(false) returns the cached token unless it has
                                    // expired; a null user or a null token means onToken is not
                                    // called.
                                    task.result.user?.getIdToken(false)?.addOnSuccessListener { it.token?.also(onToken) }
                                }
                            }
                            .addOnFailureListener { Logger.error(it) }
                    }
                },
            )
        // RC_SIGN_IN is passed as the contract's input.
        launcher?.launch(RC_SIGN_IN)
    }

    override fun requestPermission(
        scopes: Array<Scope>,
        onGranted: () -> Unit,
    ) {
        // Builds the intent for the current activity, using the account that is already signed in
        // plus the requested scopes.
        val intent = provider.currentActivity()?.let { activity ->
            googleSignInWrapper
                .createSignInIntent(
                    activity = activity as AppCompatActivity,
                    account = googleSignInWrapper.getSignedInAccount(),
                    scopes = *scopes,
                )
        }
        if (intent != null) {
            // The contract only hands back the intent already built above.
            val signInContract = CustomSignInContract {
                intent
            }
            (provider
                .currentActivity() as? ComponentActivity)
                ?.activityResultRegistry
                ?.register(
                    KEY_REQUEST_PERMISSION,
                    signInContract,
                    { isApproved: Boolean ->
                        if (isApproved) {
                            // Only approval triggers the callback; a denial produces no callback
                            // at all.
                            onGranted()
                        }
                    },
                )?.launch(RC_PERMISSION)
        }
    }

    /**
     * The options ask for an ID token for the web client id plus email, and the client is null
     * when no activity is current.
     */
    private fun getClient(scopes: Array<Scope>): GoogleSignInClient? {
        val googleSignInOptionsBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(resourceService.getString(R.string.web_client_id))
            .requestEmail()
        return provider.currentActivity()?.let { activity ->
            GoogleSignIn.getClient(
                activity,
                if (scopes.isNotEmpty()) {
                    // requestScopes takes one required scope plus a vararg, so the first scope is
                    // given in both places. For scopes [A, B] it receives A, then A and B.
                    googleSignInOptionsBuilder.requestScopes(scopes.first(), *scopes)
                } else {
                    googleSignInOptionsBuilder
                }.build(),
            )
        }
    }

    companion object {
        private const val RC_SIGN_IN = 9001
        private const val RC_PERMISSION = 9002
        /**
         * Each flow uses its own registry key, so sign-in results and permission results are
         * delivered to separate callbacks.
         */
        private const val KEY_SIGN_IN = "key_google_sign_in"
        private const val KEY_REQUEST_PERMISSION = "key_google_request_permission"
    }
}
