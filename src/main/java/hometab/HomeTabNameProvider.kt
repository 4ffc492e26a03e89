/*
 * Declares a callable source for the home tab's name, invoked as provider().
 */
package hometab

interface HomeTabNameProvider {
    operator fun invoke(): String
}
