/*
 * One query, isEnglishLearningEnabled, answered with a Boolean by its implementer.
 */
package app.remoteconfig

interface LearningFlag {
    fun isEnglishLearningEnabled(): Boolean
}
