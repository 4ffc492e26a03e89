/*
 * Implements TaskRepository around a TaskDataSource that is passed in and exposed as a public
 * property.
 */
package app.achievement.data

class TaskRepositoryImpl(
    val repository: TaskDataSource
) : TaskRepository
