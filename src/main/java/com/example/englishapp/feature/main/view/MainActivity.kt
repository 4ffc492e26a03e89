package com.example.englishapp.feature.main.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponent
import app.di.AppComponent
import app.navigation.SplashScreen
import app.splash3.SplashArg
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.internal.GeneratedComponentManager
import org.letmespeak.R
import results.ResultBusProvider

/**
 * The launcher activity. It hosts every screen in one container; the router's commands reach it
 * while it is resumed. A fresh start opens the splash with the uri the activity was opened with.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main), GeneratedComponentManager<Any> {

    private val component by lazy { ActivityComponent(AppComponent.from(this), this) }

    private val navigatorHolder = ResultBusProvider.navigatorHolder()

    private val navigator by lazy { AppNavigator(this, R.id.container) }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ResultBusProvider.provide()
                .newRootScreen(FragmentScreen(fragmentCreator = SplashScreen(SplashArg(intent?.data))))
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
