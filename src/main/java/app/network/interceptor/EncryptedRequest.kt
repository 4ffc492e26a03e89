/*
 * Runtime-retained marker that ErrorInterceptor reads from the Retrofit method to switch on XOR
 * body coding.
 */
package app.network.interceptor

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class EncryptedRequest
