/*
 * Mutable record pairing an Event2 request with a retry counter and an untyped item list.
 */
package app.model2;

import java.util.ArrayList;

import v4.Event2;

public final class PendingRequest {
    public Event2 request;
    public int retryCount;
    public ArrayList items;
}
