/*
 * Checked exception for connection setup errors, carrying a message, a cause or both; the factory
 * and properties classes throw it unchecked through sneakyThrow.
 */
package kr.co.draletor.common.db.connection.exception;

public class TQKCommonDBException
        extends Exception {
    public TQKCommonDBException(Throwable cause) {
        super(cause);
    }

    public TQKCommonDBException(String msg) {
        super(msg);
    }

    public TQKCommonDBException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
