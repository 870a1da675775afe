package com.obrenex.server.store;

import com.obrenex.alarmer.common.domain.RegisterReadingI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;

/**
 * Holds the value read from a register together with whether the read was in error.
 * <p>
 * Calling code must check for null (via isValueOkay()) before getting the value.
 */
public class RegisterReading implements RegisterReadingI {

    @SuppressWarnings("UnusedDeclaration")
    public final String registerName;               // a KEY value
    private boolean inError = false;
    private String registerValue;
    private Object value;
    /**
     * Public and defaults to false; nothing here sets it.
     */
    public boolean isHigh;
    /**
     * Guard flag: set by isValueOkay and the null-check helpers, cleared by setValue. The value
     * getters assert it, so callers must check before reading.
     */
    private boolean nullChkDone = false;
    private Exception exception;

    public RegisterReading(String registerName) {
        this.registerName = registerName;
    }

    @Override
    public String toString() {
        return "RegisterReading{" +
                "inError=" + inError +
                ", registerName='" + registerName + '\'' +
                ", registerValue='" + registerValue + '\'' +
                ", value=" + value +
                '}';
    }

    /**
     * Requires a Boolean value, else ClassCastException. registerValue is rewritten to "true" or
     * "false" so both stay in step.
     */
    public void reverseBooleanValue() {
        Assert.isTrue(nullChkDone, "Calling code should have checked null before call to reverseBooleanValue()");
        value = !(Boolean)value;
        registerValue = value.toString();
    }

    public Object getValueDbg() {
        return value;
    }

    private boolean _isValueNotNull() {
        nullChkDone = true; // do it here so we don't jump thru hoops in the middle of code using this register reading
        return value != null;
    }

    /** True when the value is not null and the reading is not in error */
    public boolean isValueOkay() {
        // _isValueNotNull always runs first, so the flag is set even when the result is false. A
        // later getter then passes its assert but may see null.
        return _isValueNotNull() && !_isInError();
    }

    public boolean valueEquals(Object other) {
        Assert.isTrue(nullChkDone, "Calling code should have checked null before call to valueEquals()");
        return value.equals(other);
    }

    /** Class name of the value, e.g. java.lang.Boolean. */
    public String valueClassName() {
        Assert.isTrue(nullChkDone, "Calling code should have checked null before call to valueClassName()");
        return value.getClass().getName();
    }

    /**
     * @return true if no value has been set
     */
    private boolean _isValueNull() {
        nullChkDone = true;
        return value == null;
    }

    /**
     * Get value of RegisterReading as a Boolean object, careful about nulls
     *
     * @return Boolean
     */
    public Boolean getValueAsBoolean() {
        Assert.isTrue(nullChkDone, "Calling code should have checked null before call to getValueAsBoolean()");
        return (Boolean) value;
    }

    /**
     * Get value of RegisterReading as an Integer object, careful about nulls
     *
     * @return Integer
     */
    public Integer getValueAsInteger() {
        Assert.isTrue(nullChkDone, "Calling code should have checked null before call to getValueAsInteger()");
        if (value instanceof Double) { // a Double is accepted when it has no fractional part
            Double doubleValue = (Double) value;
            // 3.0 gives 3; 3.5 fails the assertion. A Float value falls to the error branch.
            Assert.isTrue((doubleValue % 1) == 0);
            return (doubleValue).intValue();
        } else if (value instanceof Integer) {
            return (Integer) value;
        } else {
            Err.error("Cannot cast to an Integer because " + registerName + " has value that has class: "+valueClassName());
            return null;
        }
    }

    /**
     * Get value of RegisterReading as a Float object, careful about nulls
     *
     * @return Float
     */
    public Float getValueAsFloat() {
        Assert.isTrue(nullChkDone, "Calling code should have checked null before call to getValueAsFloat()");
        // A plain cast with no conversion: an Integer or Double value throws ClassCastException.
        return (Float) value;
    }

    /** Get value of RegisterReading as a double, careful about nulls */
    public Double getValueAsDouble() {
        Assert.isTrue(nullChkDone, "Calling code should have checked null before call to getValueAsDouble()");
        return (Double) value;
    }

    /** Inlined convenience for the common case */
    public boolean isTrue() {
        // False for a null or in-error value. Any other non-Boolean value throws
        // ClassCastException.
        return isValueOkay() && getValueAsBoolean();
    }

    /**
     * Set(reset) the value to a new value; the null check must be done again afterwards
     *
     * @param value New value
     */
    public void setValue(Object value) {
        if (AppNote.READ_TUBE.isOn()) {
            Err.pr("Value of " + registerName + " being set to " + value + " of type: " + (value == null ? null : value.getClass().getName()));
        }
        // Only value changes: registerValue and inError stay as they were and are set separately.
        this.value = value;
        nullChkDone = false;
    }

    private boolean _isInError() {
        return inError;
    }

    /**
     * Set an inError to true or false
     *
     * @param inError true or false
     */
    public void setInError(boolean inError) {
        if (inError)  // If set to false, the reading is considered ok if it is not null
            Err.pr(AppNote.READ_TUBE, "Set " + registerName + " to IN ERROR");
        this.inError = inError;
    }

    @Override
    /** Used closer to the OPC implementation. */
    public String getRegisterValue() {
        return registerValue;
    }

    @Override
    public boolean isHigh() {
        return isHigh;
    }

    /** Used closer to the OPC implementation. */
    @Override
    public void setRegisterValue(String registerValue) {
        this.registerValue = registerValue;
    }

    public Exception getException() {
        return exception;
    }

    /** This is done instead of tossing exceptions */
    public void setException(Exception e) {
        // Callers must ask getException, since the failure is not thrown.
        this.exception = e;
    }
}
