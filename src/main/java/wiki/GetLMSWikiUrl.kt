package wiki

/**
 * The address of the learners' wiki (the FAQ page that the FAQ screen also shows).
 */
class GetLMSWikiUrl {
    fun getLMSWikiUrl(): String = "https://speaking-app.example/faq/mobile"
}
