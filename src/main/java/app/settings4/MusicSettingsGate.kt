package app.settings4

import audio2.AudioSettings

class MusicSettingsGate(private val settingsMusicRepository: AudioSettings) {
    /**
     * Music is enabled exactly when the in-app sounds setting is on.
     */
    fun isMusicEnabled(): Boolean = settingsMusicRepository.isSoundsInApp()
}
