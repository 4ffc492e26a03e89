package app.captcha2

import android.os.Bundle
import androidx.compose.ui.platform.s3_2
import androidx.fragment.app.viewModels
import captcha.CaptchaEvent
import captcha.CaptchaState
import com.example.englishapp.feature.security.view.CaptchaViewModel
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config
import listeners.CaptchaFailureListener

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
        s3_2.g(
            viewModel,
            this@CaptchaFragment,
            { _: CaptchaState -> },
            { captchaEvent: CaptchaEvent ->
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
                            ?.addOnSuccessListener(
                                CaptchaCallbackAdapter(
                                    viewModel,
                                    0
                                )
                            )
                            // Show captcha
                            ?.verifyWithCaptcha()
                    }
                }
            },
            2,
        )
    }

    // Destroy GTCaptcha4 client
    override fun onDestroy() {
        // Does nothing when no ShowCaptcha arrived and no client was created.
        gtCaptchaClient?.destroy()
        super.onDestroy()
    }
}
