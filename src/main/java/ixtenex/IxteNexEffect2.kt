package ixtenex

/**
 * One-off effects for the profile character screen. This interface has a single case.
 */
sealed interface IxteNexEffect2 {
  /**
   * The object has no state, so one instance serves every emission.
   */
  object CharacterImproveScreenEffect : IxteNexEffect2
}
