package welcome.testkit

import app.mvi.StoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Collects the store's side effects into a list (the way a screen observes them). */
fun <S, SE> StoreOwner<S, SE>.recordSideEffects(): List<SE> {
    val effects = mutableListOf<SE>()
    CoroutineScope(Dispatchers.Unconfined).launch { store.sideEffects.collect { effects += it } }
    return effects
}
