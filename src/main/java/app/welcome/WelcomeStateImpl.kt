/*
 * Presenter backed by WelcomePrefs: it saves motivations there and reads topic items into
 * tierSteps once, at construction.
 */
package app.welcome

import welcome.store.WelcomePrefs

class WelcomeStateImpl(
    val welcomeRepository: WelcomePrefs
) : MotivationTextPresenter {

    val tierSteps = welcomeRepository.getTopicItems()

    override fun putMotivations(motivations: String) = welcomeRepository.setMotivation(motivations)
}
