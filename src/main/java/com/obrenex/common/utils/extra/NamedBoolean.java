package com.obrenex.common.utils.extra;

/**
 * An on/off value with the name of what it belongs to, such as a register.
 */
public class NamedBoolean {
}
