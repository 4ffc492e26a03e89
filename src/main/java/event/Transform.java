package event;

import androidx.annotation.NonNull;

/** Transforms a value of type {@code T} into a value of type {@code U}. */
@FunctionalInterface
public interface Transform<T, U> {
    /**
     * Single abstract method, so a lambda or method reference can implement it.
     */
    U apply(@NonNull T input);
}
