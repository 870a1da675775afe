/*
 * Holds an ordered list of tubes together with the identifier of one current tube, which is fixed
 * when the object is built through newInstance. Tubes are appended with addTube and then looked up
 * by name, by full identifier or by ordinal, each lookup scanning the list in insertion order.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.TubeIdentifierDOI;
import com.obrenex.alarmer.common.servicedoi.TubeDOI;
import com.obrenex.alarmer.common.servicedoi.TubesDOI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TubesReqDO implements Serializable, TubesDOI
{
    /**
     * Kept in the order tubes were added; getTubes hands out this same list, so changes made
     * through it show up in every lookup.
     */
    private List<TubeDOI> tubes = new ArrayList<TubeDOI>();
    private final TubeIdentifierDOI currentTube;

    static public TubesDOI newInstance(TubeIdentifierDOI aTubIdr) {
        return new TubesReqDO(aTubIdr);
    }

    /**
     * Always null; nothing in this class records an error.
     */
    public String getErrMsg() {return null;}

    private TubesReqDO(TubeIdentifierDOI aTubIdr) {
        this.currentTube = aTubIdr;
    }

    public void addTube(TubeDOI aTube) {
        tubes.add(aTube);
    }

    /**
     * Several tubes can share a name, so every match is collected in list order; when nothing
     * matches the result is an empty list, not null.
     */
    public List<TubeDOI> getTubeNodes(String aTubName) {
        List retList = new ArrayList<TubeDOI>();
        for (int ii = 0; ii < tubes.size(); ii++) {
            TubeDOI tube = tubes.get(ii);
            if (tube.getTubeIdentifier().getName().equals(aTubName)) {
                retList.add(tube);
            }
        }
        return retList;
    }

    /**
     * Returns the first tube whose identifier equals the argument, or null when none does.
     */
    public TubeDOI getTubeNode(TubeIdentifierDOI aTubeIdentifier) {
        TubeDOI foundTube = null;
        Assert.notNull(aTubeIdentifier, "No tubeIdentifier, so how can be get a tube node?");
        for (int ii = 0; ii < tubes.size(); ii++) {
            TubeDOI tube = tubes.get(ii);
            if (tube.getTubeIdentifier().equals(aTubeIdentifier)) {
                foundTube = tube;
                break;
            }
        }

        // Only when this note is switched on: on a miss the whole list is printed before the
        // failure message, so the log shows what was searched.
        if (AppNote.TUBE_ORDINAL.isOn() ) {
            if (foundTube == null) {
                for (int ii = 0; ii < tubes.size(); ii++) {
                    TubeDOI tube = tubes.get(ii);
                    Err.pr(AppNote.TUBE_ORDINAL, tube.toString());
                }
                Err.pr(AppNote.TUBE_ORDINAL, "Could not find " + aTubeIdentifier + " from above list");
            } else {
                Err.pr(AppNote.TUBE_ORDINAL, "Found was asking for: " + foundTube);
            }
        }
        return foundTube;
    }

    public String toString() {
        StringBuffer buff = new StringBuffer();
        for (int ii = 0; ii < tubes.size(); ii++) {
            TubeDOI tube = tubes.get(ii);
            buff.append("\ttube: " + tube + "\n");
        }
        return buff.toString();
    }

    public List<TubeDOI> getTubes()
    {
        return tubes;
    }

    /**
     * Returns the first tube, in insertion order, whose ordinal equals location, or null when none
     * matches.
     */
    public TubeDOI getTubeWithOrdinal(Integer location)
    {
        TubeDOI foundTube = null;
        for (int ii = 0; ii < tubes.size(); ii++) {
            TubeDOI tube = tubes.get(ii);
            if (tube.getOrdinal().equals(location)) {
                foundTube = tube;
                break;
            }
        }
        return foundTube;
    }

    public TubeIdentifierDOI getCurrentTube()
    {
        return currentTube;
    }

    public void printList(String aTitle)
    {
        Print.prList(tubes, aTitle);
    }
}
