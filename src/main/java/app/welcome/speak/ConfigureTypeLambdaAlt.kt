/*
 * Applies the insets chosen through the Insetter type DSL as view padding.
 */
package app.welcome.speak

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

public object ConfigureTypeLambdaAlt : (InsetterApplyTypeDsl) -> Unit
{
    override fun invoke(receiver: InsetterApplyTypeDsl)
    {
        receiver.padding();
    }
}
