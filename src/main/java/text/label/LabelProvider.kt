/*
 * Contract for anything that supplies a single display label as text.
 */
package text.label

interface LabelProvider {
    fun getLabel(): String
}
