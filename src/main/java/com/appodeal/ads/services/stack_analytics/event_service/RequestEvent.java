/*
 * Immutable pair of an event id and its PayloadData, with equality, hashing and text built from
 * both fields.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import java.util.Objects;

public final class RequestEvent {
    public final long eventId;
    public final PayloadData payload;

    public RequestEvent(long eventId, PayloadData payload) {
        this.eventId = eventId;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestEvent)) {
            return false;
        }
        RequestEvent other = (RequestEvent) o;
        // The primitive id is compared before the payload, which is compared with Objects.equals.
        if (eventId != other.eventId) {
            return false;
        }
        return Objects.equals(payload, other.payload);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits, so eventId 1 gives 1, times 31 is 31, plus
        // the payload's hash.
        int result = Long.hashCode(eventId) * 31;
        return payload.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RequestEvent(eventId=" + eventId + ", payload=" + payload + ")";
    }
}
