/*
 * Holds the four connection parameters, rejects any null one on construction, and then has
 * ConnectionPoolManager build and register the shared pool. Failures leave the constructor as
 * exceptions its signature does not declare.
 */
package kr.co.draletor.common.db.connection.prop;

import java.sql.SQLException;

import kr.co.draletor.common.db.connection.exception.TQKCommonDBException;
import kr.co.draletor.common.db.connection.pool.ConnectionPoolManager;

public abstract class AConnectionPoolProperties {
    private String jdbcUrl;
    private String user;
    private String pwd;
    private String dbDriverName;

    public AConnectionPoolProperties(String user, String pwd, String jdbcUrl, String dbDriverName) {
        this.user = user;
        this.pwd = pwd;
        this.jdbcUrl = jdbcUrl;
        this.dbDriverName = dbDriverName;
        try {
            // The check reads through the getters after the fields are set, so a subclass
            // overriding a getter changes what is checked.
            if ((getUser() == null) || (getPwd() == null) || (getJdbcUrl() == null) || (getDbDriverName() == null)) {
                throw new TQKCommonDBException("접속에 필요한 파라미터에 null 데이터가 입력되었습니다.");
            }

            // Only the first properties object builds the pool, since the manager caches its
            // instance; later objects with other parameters still use that first pool.
            ConnectionPoolManager.getInstace(this);
        } catch (Exception ex) {
            // the pool manager may throw an undeclared SQLException
            if (ex instanceof SQLException) {
                // An SQLException is wrapped in TQKCommonDBException; ClassNotFoundException and
                // the null-parameter exception pass through unchanged.
                throw sneakyThrow(new TQKCommonDBException(ex));
            }
            throw sneakyThrow(ex);
        }
    }

    public String getJdbcUrl() {
        return this.jdbcUrl;
    }

    public String getUser() {
        return this.user;
    }

    public String getPwd() {
        return this.pwd;
    }

    public String getDbDriverName() {
        return this.dbDriverName;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
