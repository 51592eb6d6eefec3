/*
 * Exposes the entries of a registry object and removes one entry found by its label and two flags,
 * with the registry itself performing the removal.
 */
package com.netflix.msl.b;

import java.util.Set;

public final class EventAdded {
    private final AuthFailureError registry;

    public EventAdded(final ParseError e, final AuthFailureError registry) {
        // Invokes e.ParseError() and discards the returned map; e is not stored, so it is used
        // only during construction.
        e.ParseError();
        this.registry = registry;
    }

    public final Set<com.netflix.msl.j.AuthFailureError> getEvents() {
        return this.registry.TimeoutError();
    }

    /**
     * Scans the registry's set and stops at the first entry matching all three values, removing it
     * once and returning true; returns false without touching the registry when nothing matches.
     */
    public final boolean removeEvent(final String label, final boolean eventSender, final boolean request) {
        for (com.netflix.msl.j.AuthFailureError ae : this.registry.TimeoutError()) {
            if (ae.NoConnectionError().equals(label) && ae.ServerError() == eventSender && ae.Request$ResourceLocationType() == request) {
                this.registry.NetworkError(label, eventSender, request);
                return true;
            }
        }

        return false;
    }
}
