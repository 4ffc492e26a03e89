package app.captcha2

import android.os.Bundle
import androidx.fragment.app.viewModels
import captcha.CaptchaEvent
import captcha.CaptchaState
import com.example.englishapp.feature.security.view.CaptchaViewModel
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config
import listeners.CaptchaFailureListener
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Shows the captcha on ShowCaptcha and finishes the host activity on HideCaptcha.
 */
class CaptchaFragment :
    BaseCaptchaFragment() {

    // View model and the GTCaptcha4 client shown by this screen
    private val viewModel: CaptchaViewModel by viewModels()
    /**
     * Stays null until the first ShowCaptcha event; kept so onDestroy can release the client.
     */
    private var gtCaptchaClient: GTCaptcha4Client? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observe the captcha state and side effects of the view model
        viewModel.observe(
            this@CaptchaFragment,
            state = { _: CaptchaState -> },
            sideEffect = { captchaEvent: CaptchaEvent ->
                when (captchaEvent) {
                    // Close the screen once the captcha is hidden
                    is CaptchaEvent.HideCaptcha -> activity?.finish()
                    // Show Captcha if event is ShowCaptcha
                    is CaptchaEvent.ShowCaptcha -> {
                        val captchaId = captchaEvent.captchaId

                        // Initialize the GTCaptcha4 client
                        val client = GTCaptcha4Client.getClient(requireActivity())
                            .init(captchaId, GTCaptcha4Config.Builder().setTimeOut(10000).build())

                        // Stored before the listeners are attached, so onDestroy releases it even
                        // if verification never reports back.
                        gtCaptchaClient = client

                        // Set failure and success listeners
                        client?.addOnFailureListener(
                            CaptchaFailureListener(
                                viewModel,
                                3
                            )
                        )
                            // CaptchaCallbackAdapter (R8 merged it with ad and crash-reporter
                            // callbacks not in the tree) hands the result to onSuccessCoroutine.
                            ?.addOnSuccessListener { success, response ->
                                viewModel.intent { onSuccessCoroutine(success, response, viewModel) }
                            }
                            // Show captcha
                            ?.verifyWithCaptcha()
                    }
                }
            },
        )
    }

    // Destroy GTCaptcha4 client
    override fun onDestroy() {
        // Does nothing when no ShowCaptcha arrived and no client was created.
        gtCaptchaClient?.destroy()
        super.onDestroy()
    }
}
