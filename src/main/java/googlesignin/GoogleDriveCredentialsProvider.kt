/*
 * Builds an authorized Drive client for the app-data folder from the account already signed in
 * through the wrapper. It throws IllegalStateException when no account is signed in, or when that
 * account lacks the app-folder scope. A sign-in flow must therefore have granted that scope before
 * this is called.
 */
package googlesignin

import android.content.Context
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.common.base.Joiner
import com.google.common.base.Preconditions

class GoogleDriveCredentialsProvider(
    private val context: Context,
    private val signInWrapper: GoogleSignInWrapper
) : CredentialsProvider {
    override fun getCredentials(): Drive {
        val account = signInWrapper.getSignedInAccount()
            ?: throw IllegalStateException()
        val driveScope = Scope(Scopes.DRIVE_APPFOLDER)

        if (!signInWrapper.hasPermissions(
                account,
                driveScope
            )
        ) {
            throw IllegalStateException("Permission required ${Scopes.DRIVE_APPFOLDER}")
        }

        val scopes = listOf(Scopes.DRIVE_APPFOLDER)
        // The list built just above has one entry, so this check cannot fail, and the auth string
        // becomes "oauth2: " followed by the space-joined scopes.
        Preconditions.checkArgument(scopes.iterator().hasNext())
        val spaceJoin = Joiner.on(" ")
        val autoJoin = spaceJoin.join(scopes)
        val authMethod = "oauth2: $autoJoin"

        val credential = GoogleAccountCredential(context, authMethod)
        credential.selectedAccountName = account.account?.name

        val builder = Drive.Builder(
            NetHttpTransport(),
            GsonFactory.getDefaultInstance(), credential
        )
        builder.applicationName = "LetMeSpeak"
        return Drive(builder)
    }
}
