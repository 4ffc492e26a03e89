/*
 * Puts the Google sign-in calls behind an interface: reading the last signed-in account, checking
 * granted scopes and building the sign-in intent.
 */
package googlesignin

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

interface GoogleSignInWrapper {
    fun getSignedInAccount(): GoogleSignInAccount?
    fun hasPermissions(account: GoogleSignInAccount?, vararg scopes: Scope): Boolean
    fun createSignInIntent(
        activity: androidx.appcompat.app.AppCompatActivity,
        account: GoogleSignInAccount?,
        vararg scopes: Scope
    ): Intent
}
