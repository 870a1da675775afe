package com.obrenex.common.utils;

/**
 * Thrown when the program should stop rather than carry on.
 */
public class ExitException extends Exception {
}
