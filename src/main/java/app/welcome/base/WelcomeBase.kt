/*
 * Declares an abstract class that adds nothing to WelcomeBaseParent.
 */
package app.welcome.base

abstract class WelcomeBase : WelcomeBaseParent()
