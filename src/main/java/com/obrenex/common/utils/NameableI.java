package com.obrenex.common.utils;

/**
 * Anything known by a name.
 */
public interface NameableI {
    String getName();
}
