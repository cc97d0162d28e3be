/*
 * Abstract base type for events that implements the Nimbus JOSE event interface and adds no
 * members.
 */
package events2;

import com.nimbusds.jose.util.events.Event;

public abstract class AbstractEvent implements Event {
}
