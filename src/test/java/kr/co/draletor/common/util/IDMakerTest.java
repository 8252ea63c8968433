/*
 * Checks that IDMaker returns its initial value on the first call and increases by one on each
 * later call.
 */
package kr.co.draletor.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IDMakerTest {
    @Test
    public void handsOutTheInitialValueFirstThenCountsUp() {
        IDMaker maker = new IDMaker(5);

        assertEquals(5, maker.newID());
        assertEquals(6, maker.newID());
    }
}
