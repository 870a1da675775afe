/*
 * Colour constants for danger levels, grouped by the FIRE and CMTS prefixes plus one standalone
 * colour. The hex literals are red, green and blue components from 0 to 255, and two CMTS entries
 * reuse java.awt.Color's predefined red and orange.
 */
package com.obrenex.alarmer.common.impl;

import java.awt.Color;

class DangerConstants {

    static final Color FIRE_CATASTROPHIC = new Color(0xb6, 0x1e, 0x24);
    static final Color FIRE_EXTREME = new Color(0xf1, 0x5e, 0x60);
    static final Color FIRE_SEVERE = new Color(0xf8, 0x99, 0x1c);
    static final Color FIRE_VERY_HIGH = new Color(0xf6, 0xeb, 0x12);
    static final Color FIRE_HIGH = new Color(0x9a, 0xcc, 0xff);
    static final Color FIRE_MODERATE_LOW = new Color(0xcc, 0xfe, 0xcc);

    static final Color CMTS_CATASTROPHIC = Color.RED;
    static final Color CMTS_EXTREME = Color.ORANGE;
    static final Color CMTS_EXTREME_ALT = new Color(0x80, 0x00, 0x80);
    static final Color CMTS_SEVERE = new Color(0x0a, 0x0a, 0x85);

    static final Color MY_PURE_BLUE = new Color(0x00, 0x00, 0xff);


}
