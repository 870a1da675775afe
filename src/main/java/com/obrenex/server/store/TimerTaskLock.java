/*
 * Declares no fields or methods; its instances carry only their object identity.
 */
package com.obrenex.server.store;

public class TimerTaskLock {
}
