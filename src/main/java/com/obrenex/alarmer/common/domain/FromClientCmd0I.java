package com.obrenex.alarmer.common.domain;

/**
 * Marker type for a command sent from a client to the server.
 */
public interface FromClientCmd0I {
}
