/*
 * Eight constants naming screen phases such as Loading, Preview, Countdown and Training.
 */
package app.game2

enum class ScreenState {
  Loading,
  Preview,
  Countdown,
  Training,
  Error,
  Success,
  Complete,
  Failure
}
