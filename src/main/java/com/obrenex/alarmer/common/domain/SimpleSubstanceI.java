package com.obrenex.alarmer.common.domain;

/**
 * A named substance whose tube can be hidden.
 */
public interface SimpleSubstanceI {

    /**
     * @return name
     */
    String getName();
    
    
    /**
     * @return whether this tube is hidden or not.
     */
    boolean isHidden();

}
