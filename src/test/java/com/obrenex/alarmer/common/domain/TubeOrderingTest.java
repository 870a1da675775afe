/*
 * Exercises `TubeSwapper` on arrays of `TubeReqDO` whose ordinal is each tube's place among the
 * enabled tubes, with null meaning not enabled. Each test builds the array with `tubes()` and
 * wraps it with `newInstance`. It then calls operations that rewrite the ordinals in the array's
 * own objects. `ordinals()` reads them back in array order to check the sequence.
 */
package com.obrenex.alarmer.common.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrenex.alarmer.common.serviceobjects.TubeIdentifierReqDO;
import com.obrenex.alarmer.common.serviceobjects.TubeReqDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * TubeSwapper keeps the ordinals of the enabled tubes 1..n, without gaps or repeats.
 */
class TubeOrderingTest {

    /** Tubes tube1, tube2, ... holding the given ordinals (null: not enabled). */
    private static TubeReqDO[] tubes(Integer... ordinals) {
        TubeReqDO[] tubes = new TubeReqDO[ordinals.length];
        for (int i = 0; i < ordinals.length; i++) {
            tubes[i] = TubeReqDO.newInstance();
            // Names run tube1, tube2, ... by array index plus one; the other identifier values are
            // the same for every tube.
            tubes[i].setTubeIdentifier(new TubeIdentifierReqDO("tube" + (i + 1), 0, true));
            tubes[i].setOrdinal(ordinals[i]);
        }
        return tubes;
    }

    private static List<Integer> ordinals(TubeReqDO[] tubes) {
        List<Integer> result = new ArrayList<>();
        for (TubeReqDO tube : tubes) result.add(tube.getOrdinal());
        return result;
    }

    @Test
    void tubesAreEnabledMovedAndRemovedKeepingTheirOrdinalsInSequence() {
        TubeReqDO[] t = tubes(1, 2, 3, null, null);
        TubeSwapper swapper = TubeSwapper.newInstance(t);
        // Three are enabled, so t[4] takes ordinal 4.
        swapper.enable(t[4]);
        assertEquals(Arrays.asList(1, 2, 3, null, 4), ordinals(t));
        // Freeing ordinal 1 moves 2, 3 and 4 down to 1, 2 and 3, and the call reports true.
        assertTrue(swapper.unEnable(t[0]));
        assertEquals(Arrays.asList(null, 1, 2, null, 3), ordinals(t));
        // t[4] (ordinal 3) takes t[1]'s ordinal 1. The tubes from 1 to 2 shift up, so t[1] becomes
        // 2 and t[2] becomes 3.
        swapper.carryAcross(t[4], t[1]);
        assertEquals(Arrays.asList(null, 2, 3, null, 1), ordinals(t));
        // The unenabled t[0] is placed right after t[4] (ordinal 1) as 2, and the tubes after it
        // shift up to 3 and 4.
        swapper.insertAfter(t[4], t[0]);
        assertEquals(Arrays.asList(2, 3, 4, null, 1), ordinals(t));
        // Swapping only exchanges the two ordinals, 2 and 4.
        swapper.swapTubes(t[0], t[2]);
        assertEquals(Arrays.asList(4, 3, 2, null, 1), ordinals(t));
        // Removing t[4] (ordinal 1) answers t[2], which held 2. The remaining three renumber from
        // 4, 3, 2 to 3, 2, 1; t[4]'s own ordinal is not checked.
        assertSame(t[2], swapper.remove(t[4]));
        assertEquals(Arrays.asList(3, 2, 1), ordinals(t).subList(0, 3));
    }

    @Test
    void enablingTakesTheOrdinalAfterTheEnabledOnes() {
        TubeReqDO[] t = tubes(1, null, 2);
        TubeSwapper.newInstance(t).enable(t[1]);
        // The new ordinal is the count of enabled tubes plus one (3), not the tube's array
        // position.
        assertEquals(Arrays.asList(1, 3, 2), ordinals(t));
    }

    @Test
    void unEnablingIsRefusedWhenFewerThanTwoWouldStayEnabled() {
        TubeReqDO[] t = tubes(1, 2, null);
        TubeSwapper swapper = TubeSwapper.newInstance(t);
        // With two enabled, un-enabling one would leave a single tube. It is refused with false,
        // and carrying a tube to no target is refused in the same way.
        assertFalse(swapper.unEnable(t[0]));
        assertFalse(swapper.carryAcross(t[1], null));
        assertEquals(Arrays.asList(1, 2, null), ordinals(t));
    }

    @Test
    void removingTheLastTubeGivesTheOneBeforeItOrNoneWhenItWasAlone() {
        TubeReqDO[] t = tubes(1, 2, 3);
        // The last tube (3) answers the one before it (2), and the array's ordinals stay 1, 2, 3.
        assertSame(t[1], TubeSwapper.newInstance(t).remove(t[2]));
        assertEquals(Arrays.asList(1, 2, 3), ordinals(t));
        TubeReqDO[] alone = tubes(1, null);
        // A tube that was the only one enabled leaves nothing to answer.
        assertNull(TubeSwapper.newInstance(alone).remove(alone[0]));
    }

    @Test
    void carryingMovesDownAfterTheTargetOrBringsAnUnenabledTubeIn() {
        TubeReqDO[] t = tubes(1, 2, 3, 4, null);
        TubeSwapper swapper = TubeSwapper.newInstance(t);
        // Moving down: t[0] (1) takes t[2]'s ordinal 3, and the tubes between move up one place,
        // so 2 becomes 1 and 3 becomes 2.
        swapper.carryAcross(t[0], t[2]);
        assertEquals(Arrays.asList(3, 1, 2, 4, null), ordinals(t));
        // Bringing in: the unenabled t[4] takes t[1]'s ordinal 1, and that tube and every later
        // one go up by one.
        swapper.carryAcross(t[4], t[1]);
        assertEquals(Arrays.asList(4, 2, 3, 5, 1), ordinals(t));
    }
}
