/*
 * Identifiers for onboarding screens; OnboardingStepMapper turns each one into progress and offset
 * numbers.
 */
package app.onboarding

enum class OnboardingStep {
    WelcomeLanguage,
    WelcomeFound,
    OnboardingMotivation,
    OnboardingContent,
    OnboardingSpeakNow,
    OnboardingPrineRel,
    OnboardingTrainingWord,
    OnboardingCheckLevel,
    OnboardingTrainingLevel
}
