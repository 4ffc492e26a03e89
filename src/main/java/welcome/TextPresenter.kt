package welcome

/**
 * The welcome answers as the screens keep them: the motivation screen saves its picks here.
 */
interface TextPresenter {
    fun putMotivations(motivations: String)
}
