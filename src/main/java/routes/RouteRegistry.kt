package routes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

/**
 * The wallet screens that the wallet actions menu opens by route.
 */
object RouteRegistry {

    /** Transfer tokens: a new transfer screen without arguments. */
    val send = Creator<FragmentFactory, Fragment> {
        // By class name until TransferTransactionFragment is in the build.
        it.instantiate(javaClass.classLoader!!, "transfer.transaction.TransferTransactionFragment")
    }
}
