package googlesignin

/**
 * Source of credentials; the Drive implementation throws rather than returning null.
 */
interface CredentialsProvider {
    fun getCredentials(): t00.a_2
}
