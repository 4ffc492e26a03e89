/*
 * Maps each onboarding step to fixed numbers with no stored state. getStepOffset rises without
 * decreasing from 8 to 66. getStepProgress returns -1 for most steps and 100 for the last, and it
 * borrows an offset for TrainingWord.
 */
package app.onboarding

class OnboardingStepMapperImpl : OnboardingStepMapper {

    override fun getStepProgress(step: OnboardingStep): Int = when (step) {
        OnboardingStep.WelcomeLanguage -> -1
        OnboardingStep.WelcomeFound -> -1
        OnboardingStep.OnboardingMotivation -> -1
        OnboardingStep.OnboardingContent -> -1
        OnboardingStep.OnboardingSpeakNow -> -1
        OnboardingStep.OnboardingPrineRel -> -1
        // TrainingWord reports 66, the offset given for CheckLevel.
        OnboardingStep.OnboardingTrainingWord -> getStepOffset(OnboardingStep.OnboardingCheckLevel)
        OnboardingStep.OnboardingCheckLevel -> -1
        OnboardingStep.OnboardingTrainingLevel -> 100
    }

    override fun getStepOffset(step: OnboardingStep): Int = when (step) {
        OnboardingStep.WelcomeLanguage -> 8
        OnboardingStep.WelcomeFound -> 12
        OnboardingStep.OnboardingMotivation -> 16
        OnboardingStep.OnboardingContent -> 24
        OnboardingStep.OnboardingSpeakNow -> 28
        OnboardingStep.OnboardingPrineRel -> 32
        // This is the same offset as PrineRel, so both steps report 32.
        OnboardingStep.OnboardingTrainingWord -> 32
        OnboardingStep.OnboardingCheckLevel -> 66
        OnboardingStep.OnboardingTrainingLevel -> 66
    }

    /**
     * No state is kept, so there is nothing to clear.
     */
    override fun reset() = Unit
}
