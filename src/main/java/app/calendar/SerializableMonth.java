/*
 * Empty type whose only trait is that Java serialization accepts it.
 */
package app.calendar;

import java.io.Serializable;

public final class SerializableMonth implements Serializable {
}
