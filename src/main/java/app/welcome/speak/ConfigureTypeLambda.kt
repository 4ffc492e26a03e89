package app.welcome.speak

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

internal object ConfigureTypeLambda : (InsetterApplyTypeDsl) -> Unit
{
    // Invoking this object applies the chosen insets as padding.
    override fun invoke(receiver: InsetterApplyTypeDsl)
    {
        receiver.padding();
    }
}
