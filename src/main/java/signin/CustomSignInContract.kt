package signin

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity

class CustomSignInContract(
    private val intentFactory: () -> Intent
) : h.a_2<Int, Boolean>() {

    /**
     * The input is ignored; every launch asks the factory for a new intent.
     */
    override fun a(context: ComponentActivity, input: Int): Intent {
        return intentFactory.invoke()
    }

    /**
     * Only RESULT_OK counts as success.
     */
    override fun c(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
