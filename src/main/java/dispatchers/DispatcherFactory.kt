/*
 * Supplies the standard coroutine dispatchers together with a single scope on Default for work
 * that outlives a screen. Each factory instance creates its own scope.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DispatcherFactory : DispatcherProvider {
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val main: CoroutineDispatcher = Dispatchers.Main
    override val mainImmediate: CoroutineDispatcher = Dispatchers.Main.immediate
    override val default: CoroutineDispatcher = Dispatchers.Default

    // A failing child does not cancel the rest of the app's work.
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Returns the same scope on every call, and nothing here ever cancels it.
     */
    override fun appScope(): CoroutineScope = appScope
}
