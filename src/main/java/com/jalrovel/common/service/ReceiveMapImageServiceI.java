package com.jalrovel.common.service;

import com.obrenex.common.utils.ServiceI;

/**
 * The whole image is returned as one in-memory byte array.
 */
public interface ReceiveMapImageServiceI extends ServiceI {
  // DOES THIS NEED TO BE AN ATTACHMENT?

  byte[] receiveImage();
}
