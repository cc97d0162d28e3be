/*
 * Wraps a string as a key compared by value. Equality uses Objects.equals, so two null values
 * match. The hash mixes the value with a constant false, which keeps it consistent with equals.
 */
package app.key;

import java.util.Objects;

public final class StringKey {
    public final String          value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringKey)) return false;
        StringKey that = (StringKey) o;
        return Objects.equals(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, Boolean.FALSE);
    }
}
