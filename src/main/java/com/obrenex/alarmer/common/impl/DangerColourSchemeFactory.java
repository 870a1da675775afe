/*
 * Supplies the danger colour scheme in use. Three schemes are built at class load, but getCurrent
 * always returns the one CURRENT names, METROP, so switching schemes means repointing CURRENT.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.DangerColourScheme;
import com.obrenex.alarmer.common.domain.DangerColourSchemeFactoryI;

public class DangerColourSchemeFactory implements DangerColourSchemeFactoryI {

    private static final DangerColourScheme FIRE = new FireDangerColourScheme();
    private static final DangerColourScheme CMTS = new CMTSDangerColourScheme();
    private static final DangerColourScheme METROP = new MetropDangerColourScheme();
    private static final DangerColourScheme CURRENT = METROP;

    public DangerColourScheme getCurrent() {
        return CURRENT;
    }

}
