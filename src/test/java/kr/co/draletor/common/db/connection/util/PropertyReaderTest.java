/*
 * Checks that PropertyReader loads a classpath resource by path and returns the value stored under
 * a key.
 */
package kr.co.draletor.common.db.connection.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PropertyReaderTest {
    @Test
    public void readsAValueFromTheResource() {
        assertEquals("ABCDE-12345-67890-ABCDE-12345",
                PropertyReader.getInstance("/serial.properties").getProperty("serial"));
    }
}
