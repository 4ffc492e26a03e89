/*
 * Storage contract for string answers (level, original language, motivation, content topic,
 * content ids) and the FoundItem list; original language has a setter only.
 */
package welcome.store

import app.found.item.FoundItem

interface WelcomePrefs {
    fun setLevel(level: String)

    fun setOriginalLanguage(originalLanguage: String)

    fun setMotivation(motivation: String)

    fun setContentTopic(contentTopic: String)

    fun setContentIds(contentIds: String)

    fun getLevel(): String

    fun getMotivation(): String

    fun getContentTopic(): String

    fun getContentIds(): String

    fun getTopicItems(): ArrayList<FoundItem>
}
