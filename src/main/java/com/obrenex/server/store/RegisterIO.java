package com.obrenex.server.store;

import com.obrenex.alarmer.server.store.ComplexName;
import com.obrenex.alarmer.server.store.WriteResult;

import java.util.List;
import java.util.Properties;

/**
 * General functions for registers
 */
public abstract class RegisterIO {

    protected final String name;
    protected final FakeRegisterSubstitute fakeRegisterSubstitute;
    protected final RHSOfPropertyLineParserI parser;
    protected final int confirmationSleepTime;
    protected static final String UNKNOWN_REGISTER = "do_not_need_to_know";
    protected final List<ComplexName> complexNames;
    public static final int VERIFY_MAX_TIMES = 7;

    /**
     * References are stored as given. complexNames is not copied, so later changes to that list
     * are visible here.
     */
    protected RegisterIO(String name, FakeRegisterSubstitute fakeRegisterSubstitute, RHSOfPropertyLineParserI parser, int confirmationSleepTime, List<ComplexName> complexNames) {
        this.name = name;
        this.fakeRegisterSubstitute = fakeRegisterSubstitute;
        this.parser = parser;
        this.confirmationSleepTime = confirmationSleepTime;
        this.complexNames = complexNames;
    }

    /** Write a true/false to a boolean register. */
    public abstract WriteResult writeOnOffRegister(String registerNameKey, Object newValue, boolean verifyLater);

    /** Write a number to a numeric register. */
    public abstract WriteResult writeNumberRegister(String registerNameKey, Object newValue, boolean verifyLater, Object quickVerifyFailValue);

    public abstract RegisterReading readRegister(String registerNameKey, boolean asNumber);

    public abstract List<RegisterReading> readComplexRegister(String registerNameKey, boolean asNumber, String caller);

    /**
     * @param registerNameKey  Key of register
     * @return String name of the register
     */
    public abstract String getRegisterName(String registerNameKey);

    /**
     * @param properties properties
     * @param groupName  name of the group
     */
    public abstract void createRegisterGroup(Properties properties, String groupName);

    /**
     * Ask family what registers it has
     *
     * @return all names
     */
    protected abstract List<String> getRegisterNames();

    /**
     * @param key a register name
     * @return range key of the register, looked up among the register names
     */
    public String getRangeKey(String key) {
        // The result depends on the full list from getRegisterNames, so each subclass decides
        // which range keys exist.
        return TubeBundleKeys.getRangeKey(key, getRegisterNames());
    }

}
