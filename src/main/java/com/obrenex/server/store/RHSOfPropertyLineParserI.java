/*
 * Declares reading a register name and type from text.
 */
package com.obrenex.server.store;

public interface RHSOfPropertyLineParserI {
    String getRegisterName(String rhs);

    String getRegisterType(String rhs);

    String getFileName();
}
