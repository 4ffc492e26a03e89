package app.welcome.speak

import b70.e_2

internal object ConfigureTypeLambda : (e_2) -> Unit
{
    // Invoking this object only passes its receiver on to e_2.b.
    override fun invoke(receiver: e_2)
    {
        e_2.b(receiver);
    }
}
