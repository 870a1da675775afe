/*
 * Indexed collection of ByteArrayDOI entries, added one at a time and read by position.
 */
package com.obrenex.alarmer.common.servicedoi;

public interface ByteArraysDOI {
  void addByteArray(ByteArrayDOI byteArrayDOI);

  int size();

  ByteArrayDOI get(int j);
}
