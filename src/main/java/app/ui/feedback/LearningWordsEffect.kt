package app.ui.feedback

/** The side effects of the learning cards' store (the word report's "sent", BugReportAction). */
interface LearningWordsEffect
