/*
 * Activity-result contract that launches whatever intent the factory builds and ignores its Int
 * input. It reports success only when the result code is RESULT_OK, without reading the returned
 * intent.
 */
package signin

import android.app.Activity
import android.content.Intent
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract

class CustomSignInContract(
    private val intentFactory: () -> Intent
) : ActivityResultContract<Int, Boolean>() {

    override fun createIntent(context: Context, input: Int): Intent {
        return intentFactory.invoke()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
