package app.welcome.speak

import b70.e_2

public object ConfigureTypeLambdaAlt : (e_2) -> Unit
{
    // Does the same as ConfigureTypeLambda, but is visible outside the module.
    override fun invoke(receiver: e_2)
    {
        e_2.b(receiver);
    }
}
