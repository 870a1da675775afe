/*
 * Declares one void call storing a byte array under a file name.
 */
package com.jalrovel.common.service;

import com.obrenex.common.utils.ServiceI;

public interface StoreMapImageServiceI extends ServiceI {

  void storeImage(byte[] byteArray, String fileName);
}
