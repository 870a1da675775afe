/*
 * Placeholder whose two static methods only report fixed messages through Err.
 */
package com.jalrovel.common.service;

import com.obrenex.common.utils.Err;

public class TestAppContext {

  /**
   * The service argument is never used.
   */
  public static void printInfo(RequestGasesServiceI requestGasesService) {
    Err.pr("Could call the service here...");
  }

  public static void main(String[] args) {
    Err.error("Commented-out");
  }

}
