/*
 * Shows a captcha by reading a CaptchaArg from the launch intent and passing it, under the same
 * "arg_captcha" key, to a CaptchaFragment placed into R.id.container.
 */
package com.example.englishapp.feature.security.view

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.captcha2.BaseCaptchaActivity
import app.captcha2.CaptchaFragment
import app.captcha3.CaptchaArg
import org.letmespeak.R

internal class CaptchaActivity : BaseCaptchaActivity(0) {

    private val captcha: CaptchaArg by lazy {
        // requireNotNull throws if the intent has no "arg_captcha" extra. Because the value is
        // lazy, it is read only on first access, which happens in onCreate when the fragment is
        // added.
        requireNotNull(intent.getParcelableExtra<CaptchaArg>("arg_captcha"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start. After recreation, the fragment manager restores the fragment
        // it already had, so adding another one would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val fragment = CaptchaFragment()
                fragment.arguments = bundleOf("arg_captcha" to captcha)
                replace(R.id.container, fragment, null)
            }
        }
    }

}
