/*
 * Treats music as enabled exactly when in-app sounds are on.
 */
package app.settings4

import audio2.AudioSettings

class MusicSettingsGate(internal val musicRepository: AudioSettings) {
    fun isMusicEnabled(): Boolean = musicRepository.isSoundsInApp()
}
