/*
 * Ordered sequence of GraphPointDOI, appended with addGraphPoint, read by index, and rendered to
 * text through a WhatsGood argument.
 */
package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.common.utils.extra.WhatsGood;

public interface GraphLineDOI {
  void addGraphPoint(GraphPointDOI graphPoint);

  GraphPointDOI getGraphPoint(int i);

  int size();

  boolean isEmpty();

  String toString(WhatsGood whatsGood);
}
