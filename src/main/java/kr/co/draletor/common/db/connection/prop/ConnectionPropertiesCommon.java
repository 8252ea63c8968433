/*
 * Concrete properties type with nothing added; constructing it validates the parameters and builds
 * the pool.
 */
package kr.co.draletor.common.db.connection.prop;

public class ConnectionPropertiesCommon
        extends AConnectionPoolProperties {
    public ConnectionPropertiesCommon(String user, String pwd, String jdbcUrl, String dbDriverName) {
        super(user, pwd, jdbcUrl, dbDriverName);
    }
}
