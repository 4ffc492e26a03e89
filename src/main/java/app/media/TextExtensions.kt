/*
 * Wraps any CharSequence in TextOrResource.CharSequence, so plain text can be passed where a
 * TextOrResource is expected.
 */
package app.media

fun CharSequence.toText() = TextOrResource.CharSequence(this)
