package app.quantum

/**
 * What records a learner's answers, one quantum a task ([QuantumUseCase]).
 */
interface PhraseSender
