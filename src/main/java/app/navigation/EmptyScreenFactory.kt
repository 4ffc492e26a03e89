package app.navigation

import plan.PlanFragment
import screen.ScreenCreator

object EmptyScreenFactory : ScreenCreator {
    /**
     * Ignores contextSources and returns a new PlanFragment on each call, without arguments.
     */
    override fun create(contextSources: Any): Any {
        return PlanFragment()
    }
}
