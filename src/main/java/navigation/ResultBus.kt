package navigation

import com.github.terrakok.cicerone.Router

/**
 * The app's router: screen commands and results passed between screens by string keys.
 */
typealias ResultBus = Router
