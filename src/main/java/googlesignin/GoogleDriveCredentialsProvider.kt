package googlesignin

import android.content.Context
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import n00.f_2
import v00.h_2
import v00.l_2

class GoogleDriveCredentialsProvider(
    private val context: Context,
    private val signInWrapper: GoogleSignInWrapper
) : CredentialsProvider {
    /**
     * Throws IllegalStateException when nobody is signed in or the Drive app-folder scope is not
     * granted, so callers must sign in first.
     */
    override fun getCredentials(): t00.a_2 {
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
        l_2.b(scopes.iterator().hasNext())
        val spaceJoin = h_2(" ")
        val autoJoin = spaceJoin.c(scopes)
        // Scopes are joined with single spaces after the "oauth2: " prefix.
        val authMethod = "oauth2: $autoJoin"

        val credential = h00.a_2(context, authMethod)
        // Null when the signed-in account carries no Account.
        credential.c = account.account?.name

        val builder = t00.a_2.a_3(
            f_2(),
            q00.a_2.a_3.a, credential
        )
        builder.f = "LetMeSpeak"
        return t00.a_2(builder)
    }
}
