/*
 * Lets the fragment component inject the music settings fragment on attach.
 */
package app.settings.music;

public interface MusicInjector {
    void injectSettings();
}
