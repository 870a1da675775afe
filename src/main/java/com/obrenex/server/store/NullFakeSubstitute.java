/*
 * A substitute that never takes over a register. isToBeReadSubstituted always returns false, so
 * read is reported as unexpected, and write always returns false.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Err;

/**
 * Used by default if no fake register substitute specified.
 */
public class NullFakeSubstitute extends FakeRegisterSubstitute {


    @Override
    public boolean isToBeReadSubstituted(String registerName) {
        return false;
    }

    @Override
    public RegisterReading read(String registerName) {
        Err.error("Do not expect read to happen");
        return null;
    }

    @Override
    public boolean write(String registerName, Object value) {
        return false;
    }

}
