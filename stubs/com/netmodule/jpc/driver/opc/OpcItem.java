// Stand-in for OpcItem of the com.netmodule.jpc OPC bridge client library: one read register.
// The project only tells items apart by identity, so the stand-in carries nothing.
package com.netmodule.jpc.driver.opc;

public class OpcItem {
}
