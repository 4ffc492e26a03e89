/*
 * Debug screen with two buttons that request an identity token from the injected Google and Apple
 * services. Each callback logs the receipt under the "AppLog" tag and shows the token in tvToken.
 */
package com.example.englishapp.feature.debug.auth

import android.os.Bundle

import app.callbacks2.AuthTokenRequester
import auth.AuthService

import base.BaseActivity

import by.kirich1409.viewbindingdelegate.viewBinding

import com.example.englishapp.databinding.ActivityAuthBinding

import javax.inject.Inject

import logging.Logger

import org.letmespeak.R

class AuthActivity : BaseActivity(R.layout.activity_auth) {

    private val binding : ActivityAuthBinding by viewBinding(ActivityAuthBinding::bind)

    @Inject
    lateinit var googleDelegate : AuthService

    @Inject
    lateinit var appleDelegate : AuthTokenRequester

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnGoogle.setOnClickListener {
            // Sign-in is called with an empty array. The callback's argument is the token text.
            googleDelegate.signIn(emptyArray()) {
                Logger.tag("AppLog")
                Logger.log("Google token received")

                binding.tvToken.setText(it)
            }
        }

        binding.btnApple.setOnClickListener {
            // Writes to the same view as the Google path, so the token that arrives last replaces
            // the earlier one.
            appleDelegate.fetchIdToken {
                Logger.tag("AppLog")
                Logger.log("Apple token received")

                binding.tvToken.setText(it)
            }
        }
    }
}
