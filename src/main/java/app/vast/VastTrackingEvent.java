/*
 * Names the playback and interaction events an ad can report, from creative view through the
 * quartiles to close.
 */
package app.vast;

public enum VastTrackingEvent {
    creativeView,
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    mute,
    unmute,
    skip,
    pause,
    rewind,
    resume,
    fullscreen ,
    expand,
    collapse ,
    acceptInvitation,
    close
}
