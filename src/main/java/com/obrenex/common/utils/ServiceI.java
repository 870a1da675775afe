package com.obrenex.common.utils;

/**
 * A service, looked up by its name (see Services).
 */
public interface ServiceI {
    String getName();
}
