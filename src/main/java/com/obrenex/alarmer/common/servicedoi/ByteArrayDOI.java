/*
 * Wraps one FileUtils.FileBytes value, returned by getContent.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.common.utils.FileUtils;

public interface ByteArrayDOI {
  FileUtils.FileBytes getContent();
}
