package app.session

/**
 * The scholarship status the welcome dialog writes: that the learner has seen the welcome.
 */
interface SessionRepository {
    fun applyWelcome()
}
