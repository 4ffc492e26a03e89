package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

object CreateAccountScreenFactory : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // By class name until CreateAccountFragment is in the build.
        return it.instantiate(CreateAccountScreenFactory::class.java.classLoader!!, "app.auth.create.CreateAccountFragment")
    }
}
