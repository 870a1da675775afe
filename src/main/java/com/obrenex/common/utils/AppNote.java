package com.obrenex.common.utils;

/**
 * Topics of diagnostic output. Err.pr(AppNote, msg) prints only while the note is visible; no
 * note is made visible.
 */
public enum AppNote {
    ALWAYS_AUTHENTICATING, AUTHENTICATION, BACK_FILL, CHANGE_SAMPLING_DURATION, DUAL_SCALE,
    HIDDEN_TEST, READ_TUBE, SAMPLE_POINT_BEING_ADDED, SEQ_PLC_MODES, SWITCH_AND_SAMPLE,
    SYSTEM_FAULT, TUBE_ORDINAL, TXN;

    private boolean visible = false;

    public boolean isVisible() {
        return visible;
    }

    public boolean isOn() {
        return visible;
    }

    /** Put in front of a message so the topic shows, e.g. "[BACK_FILL] ". */
    public String getMarker() {
        return "[" + name() + "] ";
    }
}
