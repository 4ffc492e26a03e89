/*
 * Holds a non-null payload and a priority, with code fixed at null. Equality and hashing use code,
 * payload and priority, and equals accepts any AbstractEvent with matching values.
 */
package event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Event<T> extends AbstractEvent<T> {

    @Nullable
    public final Integer code = null;

    @NonNull
    public final T payload;

    @NonNull
    public final Priority priority;

    @SuppressWarnings("unchecked")
    public Event(@NonNull Object payload, @NonNull Priority priority) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        // Erasure makes this cast unchecked at runtime; a payload of the wrong type surfaces only
        // where it is read as T.
        this.payload = (T) payload;
        this.priority = priority;
    }

    @Nullable
    @Override
    public Integer getCode() {
        return code;
    }

    @NonNull
    @Override
    public T getPayload() {
        return payload;
    }

    @NonNull
    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "Event{"
                + "code=" + code + ", "
                + "payload=" + payload + ", "
                + "priority=" + priority
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractEvent) {
            AbstractEvent<?> that = (AbstractEvent<?>) o;
            // Because code is always null here, this part reduces to requiring that the other
            // event's getCode also returns null.
            return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
                    && (this.payload.equals(that.getPayload()))
                    && (this.priority.equals(that.getPriority()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; a null code
        // contributes 0, so only payload and priority hashes vary.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= payload.hashCode();
        h$ *= 1000003;
        h$ ^= priority.hashCode();
        return h$;
    }
}
