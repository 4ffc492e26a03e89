package app.welcome

import welcome.TextPresenter

/**
 * The welcome answers store handed to the welcome view models (implemented by WelcomeStateImpl).
 */
interface MotivationTextPresenter : TextPresenter
