/*
 * Holds three static byte-array constants used as product identifiers.
 */
package kr.co.draletor.common.util;

public class ProductID {


    public static final byte[] ONTOBASE = new byte[]{111, 98, 116, 113, 107, 111, 114, 101, 97};
    public static final byte[] ONTOTRANS = new byte[]{116, 113, 111, 116, 107, 111, 114, 101, 97};
    /**
     * The trial constant holds fourteen bytes, while the other two hold nine each.
     */
    public static final byte[] ONTOBASE_TRIAL = new byte[]{111, 98, 116, 113, 107, 111, 114, 116, 114, 101, 105, 97, 97, 108};

}
