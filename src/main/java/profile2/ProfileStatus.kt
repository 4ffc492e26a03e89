package profile2

/** The status codes of ProfileStatusResolver: the visa is active, or it has expired. */
object ProfileStatus {
    const val Success = 1
    const val Expired = 2
}
