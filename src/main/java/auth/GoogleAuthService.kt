package auth

import activitytracking.ActivityProvider
import app.callbacks2.CallbackForwarder
import app.platform.StringResources
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import credential.GoogleCredential
import errors.ErrorHandlers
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

    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * With no current activity there is no client, and this reports success.
     */
    override suspend fun trySignOut(): Boolean {
        val googleSignInClient =
            getClient(emptyArray()) ?: return true
        return suspendCancellableCoroutine { contWrapper ->
            googleSignInClient.signOut().addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    task.exception?.also { exception ->
                        Logger.error(exception)
                    }
                }
                contWrapper.resume(task.isSuccessful)
            }
        }
    }

    override fun signOut() {
        getClient(scopes = emptyArray())?.revokeAccess()
        FirebaseAuth.getInstance().b()
    }

    override fun signIn(
        scopes: Array<Scope>,
        onToken: (String) -> Unit,
    ) {
        // Without a current activity nothing is registered, so onToken is never called.
        val googleSignInClient =
            getClient(scopes) ?: return
        val launcher = provider
            .currentActivity()
            ?.activityResultRegistry
            ?.register(
                KEY_SIGN_IN,
                GoogleSignInContract(client = googleSignInClient),
                { account ->
                    (account as GoogleSignInAccount?)?.let { signInAccount ->
                        val googleCredential = GoogleCredential(signInAccount.idToken, null)
                        firebaseAuth
                            .a(googleCredential)
                            .addOnCompleteListener(FirebaseSignInListener(this, onToken = onToken))
                            .addOnFailureListener(CallbackForwarder(ErrorHandlers))
                    }
                },
            )
        // The launcher is null when no activity was available, and then nothing launches.
        launcher?.launch(RC_SIGN_IN)
    }

    override fun requestPermission(
        scopes: Array<Scope>,
        onGranted: () -> Unit,
    ) {
        // The intent is null when no activity is current, which makes the whole request a no-op.
        val intent = provider.currentActivity()?.let { activity ->
            googleSignInWrapper
                .createSignInIntent(
                    activity = activity,
                    account = googleSignInWrapper.getSignedInAccount(),
                    scopes = *scopes,
                )
        }
        if (intent != null) {
            val signInContract = CustomSignInContract {
                intent
            }
            provider
                .currentActivity()
                ?.activityResultRegistry
                ?.register(
                    KEY_REQUEST_PERMISSION,
                    signInContract,
                    { isApproved ->
                        if (isApproved as Boolean) {
                            onGranted()
                        }
                    },
                )?.launch(RC_PERMISSION)
        }
    }

    /**
     * Returns null when no activity is current. Callers treat that as nothing to do.
     */
    private fun getClient(scopes: Array<Scope>): GoogleSignInClient? {
        // Asking for an ID token with the web client ID is what lets signIn build a credential
        // from the account.
        val googleSignInOptionsBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(resourceService.getString(R.string.web_client_id))
            .requestEmail()
        return provider.currentActivity()?.let { activity ->
            GoogleSignIn.getClient(
                activity,
                if (scopes.isNotEmpty()) {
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
        private const val KEY_SIGN_IN = "key_google_sign_in"
        private const val KEY_REQUEST_PERMISSION = "key_google_request_permission"
    }
}
