/*
 * A serializable substance with a name and a hidden flag. Each construction logs the new object
 * under AppNote.HIDDEN_TEST, with output such as Substance{name='X', hidden=true}.
 */
package com.obrenex.alarmer.common.impl;

import com.obrenex.alarmer.common.domain.SimpleSubstanceI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Err;

import java.io.Serializable;

class SimpleSubstance implements SimpleSubstanceI,  Serializable
{
    private final String name;
    private final boolean hidden;

    SimpleSubstance(String name, boolean hidden)
    {
        this.name= name;
        this.hidden= hidden;
        // Runs after both fields are assigned, so the logged toString shows the real name and
        // hidden values.
        Err.pr(AppNote.HIDDEN_TEST, "(Test doesn't go thru here, this is for transferring to the Client) Is newSubstance hidden?: " + toString());
    }

    public String getName()
    {
        return name;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("Substance");
        sb.append("{name='").append(name).append('\'');
        sb.append(", hidden=").append(hidden);
        sb.append('}');
        return sb.toString();
    }
}
