package app.navigation

import app.auth.create.CreateAccountFragment
import screen.ScreenCreator

object CreateAccountScreenFactory : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // Ignores contextSources and returns a new CreateAccountFragment without arguments.
        return CreateAccountFragment()
    }
}
