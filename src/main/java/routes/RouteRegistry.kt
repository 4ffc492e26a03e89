package routes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import transfer.transaction.TransferTransactionFragment

/**
 * The wallet screens that the wallet actions menu opens by route.
 */
object RouteRegistry {

    /** Transfer tokens: a new transfer screen without arguments. */
    val send = Creator<FragmentFactory, Fragment> { TransferTransactionFragment() }
}
