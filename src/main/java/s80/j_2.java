/*
 * Resolves a u90.f_2 name to a v80.e_2. It searches the scope that p() returns for the owner
 * module's F(p_2.k) result, using the lookup location FROM_BUILTINS.
 */
package s80;

import kotlin.jvm.functions.Function1;

import y80.g0_2;

// Looks up a built-in class by name and checks that it is a class descriptor
public final class j_2 implements Function1 {
    public final l_2 c;

    public j_2(l_2 owner) {
        this.c = owner;
    }

    @Override
    public final Object invoke(Object argument) {
        u90.f_2 name = (u90.f_2)argument;
        g0_2 module = this.c.l();
        u90.c_2 packageName = p_2.k;
        // The argument variable is reused to hold the scope. A null scope goes to the else branch.
        argument = module.F(packageName).p();
        if (argument != null) {
            d90.c_2 location = d90.c_2.FROM_BUILTINS;
            v80.g_2 classifier = ((ea0.l_2)argument).e(name, location);
            if (classifier != null) {
                if (classifier instanceof v80.e_2) {
                    return (v80.e_2)classifier;
                }

                // A classifier of any other kind is a hard failure, not a null result.
                StringBuilder message = new StringBuilder();
                message.append("Must be a class descriptor ");
                message.append(name);
                message.append(", but was ");
                message.append(classifier);
                throw new AssertionError(message.toString());
            }

            // A missing name also fails hard, and the message gives the name built by
            // packageName.c(name).
            StringBuilder notFoundMessage = new StringBuilder();
            notFoundMessage.append("Built-in class ");
            notFoundMessage.append(packageName.c(name));
            notFoundMessage.append(" is not found");
            throw new AssertionError(notFoundMessage.toString());
        } else {
            // With no scope, l_2.a(11) runs first, and then throw null raises a
            // NullPointerException.
            l_2.a(11);
            throw null;
        }
    }
}
