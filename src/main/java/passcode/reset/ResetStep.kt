package passcode.reset

/**
 * Этапы смены пароля
 */
enum class ResetStep {
    /**
     * Stages in order: verify old passcode, enter new one, confirm it.
     */
    TypeOld, TypeNew, ConfirmNew
}
