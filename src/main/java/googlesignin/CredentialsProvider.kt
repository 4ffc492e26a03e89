/*
 * Declares a single source of a ready-to-use Drive API client.
 */
package googlesignin

interface CredentialsProvider {
    fun getCredentials(): com.google.api.services.drive.Drive
}
