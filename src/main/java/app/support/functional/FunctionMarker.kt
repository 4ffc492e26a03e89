/*
 * Declares a class with an empty companion object, so its name can be used as a value.
 */
package app.support.functional

class FunctionMarker {
    companion object {

    }
}
