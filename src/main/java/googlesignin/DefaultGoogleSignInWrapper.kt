/*
 * Implements the sign-in wrapper by delegating straight to the static GoogleSignIn helpers. The
 * intent it builds always requests the email, adds any given scopes, and preselects the account's
 * email when one is known.
 */
package googlesignin

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

class DefaultGoogleSignInWrapper(private val context: Context) : GoogleSignInWrapper {
    override fun getSignedInAccount(): GoogleSignInAccount? {
        return GoogleSignIn.getLastSignedInAccount(context)
    }

    override fun hasPermissions(account: GoogleSignInAccount?, vararg scopes: Scope): Boolean {
        return GoogleSignIn.hasPermissions(account, *scopes)
    }

    override fun createSignInIntent(
        activity: androidx.appcompat.app.AppCompatActivity,
        account: GoogleSignInAccount?,
        vararg scopes: Scope
    ): Intent {
        val optionsBuilder = GoogleSignInOptions.Builder()
            .requestEmail()

        if (scopes.isNotEmpty()) {
            // requestScopes takes a first scope plus varargs, so the first scope is passed twice;
            // for example, [A, B] requests A, A, B.
            optionsBuilder.requestScopes(scopes[0], *scopes)
        }

        // Only a non-null, non-empty email is used; otherwise no account name is set on the
        // options.
        if (account != null && !account.email.isNullOrEmpty()) {
            optionsBuilder.setAccountName(
                account.email ?: error("Required value was null.")
            )
        }

        val intent = GoogleSignIn.getClient(
            activity,
            optionsBuilder.build()
        ).signInIntent
        return intent
    }
}
