// Stand-in for the backend's safety answers (part P11): the refusals that the app's ErrorInterceptor turns into main event bus events.
package backend

/**
 * Checked before every route: 410 for a client the backend no longer serves (the app's x-client
 * header), 403 UserBanned for a banned account's token and 403 NFTBanned for a blocked character's.
 */
fun State.refuse(request: Request) {
    if (request.header("x-client")?.let { it in retiredClients } == true) throw HttpError(410, "Gone", "This app version is no longer supported")
    val session = session(request) ?: return
    if (session.account.banned) throw HttpError(403, "UserBanned", "This account is blocked")
    if (session.profile?.banned == true) throw HttpError(403, "NFTBanned", "This character is blocked")
}
