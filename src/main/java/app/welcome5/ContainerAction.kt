package app.welcome5

import orbit.syntax.StoreScope

/**
 * One intent of the welcome language screen: the store runs it as an intent block, which calls
 * [invoke] with the action's parameter (Unit for all of them).
 */
internal abstract class ContainerAction<S, SE, P> : suspend (StoreScope<S, SE>) -> Unit {

    abstract suspend fun StoreScope<S, SE>.invoke(param: P)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: StoreScope<S, SE>) = scope.invoke(Unit as P)
}
