package app.di

import android.app.Application
import com.example.englishapp.App
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The App's base: owns the app component and injects the App before its onCreate runs.
 */
abstract class AppComponent2 : Application(), GeneratedComponentManager<Any> {

    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        component.injectApp(this as App)
        super.onCreate()
    }
}
