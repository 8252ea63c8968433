package kr.co.draletor.common.db.connection.pool;

import java.sql.DriverManager;
import java.sql.SQLException;

import kr.co.draletor.common.db.connection.prop.AConnectionPoolProperties;

import org.apache.commons.dbcp.DriverManagerConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.dbcp.PoolingDriver;
import org.apache.commons.pool.impl.GenericObjectPool;

public class ConnectionPoolManager {
    private static ConnectionPoolManager instance = null;

    /**
     * Loads the vendor driver, then PoolingDriver, so that its static registration lets
     * DriverManager.getDriver below find it. A missing driver class is printed and rethrown, so no
     * instance is cached and a later call can build the pool.
     */
    private ConnectionPoolManager(AConnectionPoolProperties prop) {
        try {
            Class.forName(prop.getDbDriverName());

            Class.forName("org.apache.commons.dbcp.PoolingDriver");

            // Starts the pool with no factory. The PoolableConnectionFactory below installs itself
            // as the pool's factory.
            GenericObjectPool pool = new GenericObjectPool(null);

            DriverManagerConnectionFactory connectionFactory = new DriverManagerConnectionFactory(prop.getJdbcUrl(),
                    prop.getUser(), prop.getPwd());

            // the constructor attaches itself to the pool as its object factory
            new PoolableConnectionFactory(connectionFactory, pool,
                    null, null, false, false);

            PoolingDriver driver = (PoolingDriver) DriverManager.getDriver("jdbc:apache:commons:dbcp:");

            // This name must match the one in getConnectionDriverURL.
            driver.registerPool("COMMON_TQK_POOL", pool);
        } catch (ClassNotFoundException ex) {
            System.out.println(prop.getDbDriverName() + " is not found");

            ex.printStackTrace();

            throw sneakyThrow(ex);
        } catch (SQLException ex) {
            ex.printStackTrace();

            throw sneakyThrow(ex);
        }
    }

    /**
     * Only the first prop builds the pool, and later arguments are ignored.
     */
    public static ConnectionPoolManager getInstace(AConnectionPoolProperties prop) {
        if (instance == null) {
            instance = new ConnectionPoolManager(prop);
        }
        return instance;
    }

    public static String getConnectionDriverURL() {
        return "jdbc:apache:commons:dbcp:COMMON_TQK_POOL";
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
