package navigation

import com.github.terrakok.cicerone.Router

/** The app's router as the screens that navigate with it name it. */
typealias AppNavigator = Router
