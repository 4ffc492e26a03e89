package app.achievement.data

/** The restore-hearts hint's state, as [TaskRepositoryImpl] holds it. */
interface TaskRepository
