package app.ui.feedback

import orbit.syntax.StoreScope

/** One step of a view model's screen, run on its store's scope by the view model. */
interface AppAction<VM, S, E> {
    suspend fun VM.invoke(data: StoreScope<S, Any>)
}
