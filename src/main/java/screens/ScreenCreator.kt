package screens

import com.github.terrakok.cicerone.androidx.Creator

/**
 * A screen factory: builds a screen (a fragment) from its argument (the FragmentFactory).
 */
typealias ScreenCreator<A, R> = Creator<A, R>
