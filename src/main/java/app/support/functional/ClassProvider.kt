/*
 * Adds jClass to Kotlin's KDeclarationContainer, giving the Java class behind the container.
 */
package app.support.functional

import kotlin.reflect.KDeclarationContainer

interface ClassProvider : KDeclarationContainer { val jClass: Class<*> }
