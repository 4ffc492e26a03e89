/*
 * Lists the kinds of callable: a function, a property, and a property's getter or setter.
 */
package app.callable;

public enum CallableKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER,
}
