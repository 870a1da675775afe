package com.obrenex.alarmer.common.servicedoi;

import com.obrenex.alarmer.common.domain.DisplayNameChangeI;

import java.util.List;

/**
 * Mutable indexed list of DisplayNameChangeI with single and bulk adds, a List view, and cons,
 * which takes and returns another NameChangesDOI.
 */
public interface NameChangesDOI {

  NameChangesDOI cons(NameChangesDOI nameChanges);

  void add(DisplayNameChangeI nameChange);

  int size();

  DisplayNameChangeI get(int i);

  void addAll(List<DisplayNameChangeI> nameChanges);

  List<DisplayNameChangeI> getDisplayNameChangeList();
}
