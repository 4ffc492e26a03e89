/*
 * Forwards every call to the function reference e_2::a, as one reusable object.
 */
package wordset.view

import b70.e_2

object ImeInsetsConfig : (e_2) -> Unit by e_2::a
