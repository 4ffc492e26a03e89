/*
 * Reads the home tab name from the repository's "home_tab" string on each call.
 */
package hometab

import remote.RemoteRepository

class RemoteHomeTabNameProvider(val remoteRepository: RemoteRepository): HomeTabNameProvider {
    override fun invoke(): String {
        return remoteRepository.getString("home_tab")
    }
}
