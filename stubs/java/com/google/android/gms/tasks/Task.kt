// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which needs Google Play:
// an already-finished task that calls each listener at once with its result or exception.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> { fun onComplete(task: Task<T>) }
fun interface OnSuccessListener<T> { fun onSuccess(result: T) }
fun interface OnFailureListener { fun onFailure(e: Exception) }

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

class Task<T> internal constructor(private val value: T?, private val error: Exception?) {
    val isSuccessful: Boolean get() = error == null
    val isComplete: Boolean get() = true
    val exception: Exception? get() = error
    val result: T get() = if (error == null) value as T else throw RuntimeExecutionException(error)

    fun <X : Throwable> getResult(type: Class<X>): T {
        if (error != null && type.isInstance(error)) throw type.cast(error)!!
        return result
    }

    /**
     * Listeners run at once on the caller's thread; Play services delivers listeners added without
     * an executor on the main thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { listener.onComplete(this) }
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> = apply { if (error == null) listener.onSuccess(value as T) }
    fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply { error?.let(listener::onFailure) }
}

object Tasks {
    @JvmStatic fun <T> forResult(value: T): Task<T> = Task(value, null)
    @JvmStatic fun <T> forException(e: Exception): Task<T> = Task(null, e)
}
