package com.obrenex.common.utils;

import java.io.Serializable;

/**
 * An int that can be passed around as an object.
 */
public class ObjectInteger implements Serializable {
}
