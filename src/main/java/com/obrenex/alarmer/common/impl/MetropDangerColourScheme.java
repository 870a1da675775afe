/*
 * Maps danger levels to fixed AWT colours: red for catastrophic, orange for extreme, yellow for
 * severe, green for very high, and white as the default.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.DangerColourScheme;
import com.obrenex.common.utils.Err;

import java.awt.Color;

class MetropDangerColourScheme extends DangerColourScheme {
    @Override
    public Color catastrophic() {
        return Color.RED;
    }

    @Override
    public Color extreme() {
        return Color.ORANGE;
    }

    @Override
    public Color severe() {
        return Color.YELLOW;
    }

    @Override
    public Color veryHigh() {
        return Color.GREEN;
    }

    @Override
    public Color initDefault() {
        return Color.WHITE;
    }

    /**
     * This scheme has no high or moderateLow level; both report through Err.error and, if that
     * returns, give null instead of a colour.
     */
    @Override
    public Color high() {
        Err.error("Not used");
        return null;
    }

    @Override
    public Color moderateLow() {
        Err.error("Not used");
        return null;
    }

    @Override
    public String toString() {
        return "Metrop";
    }
}
