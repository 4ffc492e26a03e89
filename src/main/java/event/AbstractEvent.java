/*
 * Declares an event's accessors: a nullable integer code, a non-null payload of type T and a
 * priority.
 */
package event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractEvent<T> {
    @Nullable
    public abstract Integer getCode();

    @NonNull
    public abstract T getPayload();

    @NonNull
    public abstract Priority getPriority();
}
