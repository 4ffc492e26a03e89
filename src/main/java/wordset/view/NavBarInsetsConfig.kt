/*
 * Forwards every call to the function reference e_2::b, as one reusable object.
 */
package wordset.view

import b70.e_2

object NavBarInsetsConfig : (e_2) -> Unit by e_2::b
