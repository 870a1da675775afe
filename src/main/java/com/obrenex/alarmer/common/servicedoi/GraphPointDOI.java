package com.obrenex.alarmer.common.servicedoi;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One point of a graph line: a substance's value at a time.
 */
public interface GraphPointDOI {
  Date getTime();

  BigDecimal getValue();
}
