package ixtenex

/**
 * One-off effects for the profile character screen.
 */
sealed interface IxteNexEffect {
  /**
   * The object has no state, so one instance serves every emission.
   */
  object CharacterImproveScreenEffect : IxteNexEffect

  /** The menu: the sheet that copies the character id. */
  object ShowMenu : IxteNexEffect
}
