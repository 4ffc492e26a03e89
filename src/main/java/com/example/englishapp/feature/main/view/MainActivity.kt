package com.example.englishapp.feature.main.view

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.fragment.callback.FragmentCallback
import app.main.viewmodel.deeplinkQueryCoroutine
import app.main.viewmodel.openFromCoroutine
import app.navigation.NftBannedScreen
import app.navigation.SplashScreen
import app.navigation.UpdateAppScreen
import app.navigation.UserBannedScreen
import app.splash3.SplashArg
import checkprofile.CheckProfileDialog
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.internal.GeneratedComponentManager
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import profile.CheckProfileArg
import results.ResultBusProvider
import state.MainState
import state.StateBase
import state.UserState

/**
 * The launcher activity. It hosts every screen in one container; the router's commands reach it
 * while it is resumed. A fresh start opens the splash with the uri the activity was opened with.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main), GeneratedComponentManager<Any>, FragmentCallback {

    private val component by lazy { ActivityComponent(AppComponent.from(this), this) }

    private val navigatorHolder = ResultBusProvider.navigatorHolder()

    /**
     * A screen opened over another (clearContainer = false) takes Back before the screens beneath it, which stay
     * started: Back closes it as the router's exit does, unless the screen handles Back itself.
     */
    private val navigator by lazy {
        object : AppNavigator(this@MainActivity, R.id.container) {
            override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
                if (!screen.clearContainer) onBackPressedDispatcher.addCallback(nextFragment) { ResultBusProvider.provide().exit() }
            }
        }
    }

    private val viewModel: MainViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponent.from(this).viewModelFactory(super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.observe(this, ::render, ::sideEffect)
        if (savedInstanceState == null) {
            ResultBusProvider.provide()
                .newRootScreen(FragmentScreen(fragmentCreator = SplashScreen(SplashArg(intent?.data))))
            openFromCoroutine(intent?.getStringExtra("STARTED_FROM"), viewModel)
            viewModel.intent { deeplinkQueryCoroutine(intent?.data?.query, viewModel) }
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

    /**
     * The update and ban screens (states 2 to 4) replace every screen; after the NFT-ban logout
     * (state 1) the app closes.
     */
    private fun render(state: MainState) {
        if (state.type == 1) finish()
        val screen = when (state.type) {
            2 -> UpdateAppScreen
            3 -> NftBannedScreen
            4 -> UserBannedScreen
            else -> return
        }
        ResultBusProvider.provide().newRootScreen(FragmentScreen(fragmentCreator = screen))
    }

    // A problem the backend reported for the user's profile (its visa ended, its slot ...) opens the check dialog.
    private fun sideEffect(sideEffect: StateBase) {
        if (sideEffect is UserState) CheckProfileDialog().apply { arguments = bundleOf("arg_check_profile" to CheckProfileArg(sideEffect.error)) }
            .show(supportFragmentManager, null)
    }

    override fun onFragmentVisibilityChanged(fragment: Fragment, visible: Boolean) = Unit

    // Closes the sheet shown over the current screen, if one is shown.
    override fun onDismiss() {
        supportFragmentManager.findFragmentByTag(SHEET_TAG)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    companion object {
        const val SHEET_TAG = "sheet"
    }
}
