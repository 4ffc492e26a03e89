/*
 * Value type wrapping a non-null encoding name, equal and hashed by that name alone.
 */
package event;

import androidx.annotation.NonNull;

public final class Encoding {
    public final String name;

    public Encoding(@NonNull String name) {
        // Rejecting null here lets equals and hashCode use name without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        Encoding that = (Encoding) o;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // For name "a" (hash 97) this yields 1000003 ^ 97 = 999970.
        h$ *= 1000003;
        h$ ^= name.hashCode();
        return h$;
    }

    @NonNull
    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
