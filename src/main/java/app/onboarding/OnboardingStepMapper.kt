/*
 * Contract for turning an onboarding step into progress and offset numbers, plus a reset hook.
 */
package app.onboarding

interface OnboardingStepMapper {

    fun getStepProgress(step: OnboardingStep): Int

    fun getStepOffset(step: OnboardingStep): Int

    fun reset()
}
