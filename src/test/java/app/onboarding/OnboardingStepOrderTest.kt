package app.onboarding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The onboarding steps run in declaration order and the progress bar only ever moves forward
 * along it: language, (found us), motivation, content, speak now, vocabulary check, word training,
 * level check, grammar level test.
 */
class OnboardingStepOrderTest {

    private val mapper = OnboardingStepMapperImpl()

    @Test
    fun stepsAreInFlowOrder() {
        assertEquals(
            listOf(
                OnboardingStep.WelcomeLanguage,
                OnboardingStep.WelcomeFound,
                OnboardingStep.OnboardingMotivation,
                OnboardingStep.OnboardingContent,
                OnboardingStep.OnboardingSpeakNow,
                OnboardingStep.OnboardingPrineRel,
                OnboardingStep.OnboardingTrainingWord,
                OnboardingStep.OnboardingCheckLevel,
                OnboardingStep.OnboardingTrainingLevel,
            ),
            OnboardingStep.values().toList(),
        )
    }

    @Test
    fun progressNeverGoesBackAlongTheFlow() {
        val offsets = OnboardingStep.values().map(mapper::getStepOffset)
        offsets.zipWithNext().forEach { (before, after) -> assertTrue("$offsets", before <= after) }
        assertEquals(8, offsets.first())
        // The word training fills the bar up to the level check, the grammar test up to the end.
        assertEquals(
            mapper.getStepOffset(OnboardingStep.OnboardingCheckLevel),
            mapper.getStepProgress(OnboardingStep.OnboardingTrainingWord),
        )
        assertEquals(100, mapper.getStepProgress(OnboardingStep.OnboardingTrainingLevel))
    }
}
