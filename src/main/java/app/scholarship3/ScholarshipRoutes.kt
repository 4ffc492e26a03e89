package app.scholarship3

/**
 * The scholarship screen's routes: [From] is where the learner came from (the order of the
 * callers' numbers: 0 the profile list's banner, 1 the profile menu's rent).
 */
object ScholarshipRoutes {
    enum class From { ProfileList, ProfileMenu }
}
