/*
 * Activity-result contract that launches the given client's sign-in intent and turns the returned
 * intent into the signed-in account. Its Int input is unused.
 */
package signin

import timber.log.Timber

import android.content.Intent
import android.util.Log
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException

class GoogleSignInContract(
    private val signInClient: GoogleSignInClient
) : ActivityResultContract<Int, GoogleSignInAccount?>() {

    override fun createIntent(context: Context, input: Int): Intent {
        return signInClient.signInIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): GoogleSignInAccount? {
        // Any exception thrown while reading the result, including an ApiException from getResult,
        // is caught here. It is logged below and the method returns null.
        val result = kotlin.runCatching {
            GoogleSignIn.getSignedInAccountFromIntent(intent)
                .getResult(ApiException::class.java)
        }

        result.exceptionOrNull()?.let {
            val logger = Timber.Forest
            // A Timber tag applies only to the next log call, so it must stay directly before e().
            logger.tag("LMS")
            logger.e(Log.getStackTraceString(it))
        }

        return result.getOrNull()
    }
}
