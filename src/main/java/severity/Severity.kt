package severity

/**
 * How serious a mistake the chatbot found is; major ones are highlighted.
 */
enum class Severity {
    Regular,
    Major,
}
