package common.model;

import java.io.Serializable;

/**
 * Base class for serializable data models.
 */
public abstract class SerializableBase implements Serializable {
}
