/*
 * Hands out JDBC connections from the pooled driver. Constructing a subclass calls
 * createConnectionProperty, whose properties object sets up the shared pool as a side effect.
 * getConnection then asks DriverManager for the pool URL, and the release overloads close
 * resources in a fixed order.
 */
package kr.co.draletor.common.db.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import kr.co.draletor.common.db.connection.exception.TQKCommonDBException;
import kr.co.draletor.common.db.connection.pool.ConnectionPoolManager;
import kr.co.draletor.common.db.connection.prop.AConnectionPoolProperties;

public abstract class AConnectionPoolFactory {

	public AConnectionPoolProperties prop = null;

	protected abstract AConnectionPoolProperties createConnectionProperty();

	protected AConnectionPoolFactory() {
		// An abstract method runs from this constructor, so the subclass implementation executes
		// before the subclass's own field initialisers.
		this.prop = createConnectionProperty();

		if (this.prop == null) {
			// The checked TQKCommonDBException leaves the constructor undeclared, so no object is
			// created.
			throw sneakyThrow(new TQKCommonDBException("Connection 정보가 없습니다."));
		}
	}

	public Connection getConnection() {
		Connection conn = null;
		try {
			// Works only after ConnectionPoolManager has registered the pool; an SQLException is
			// printed then rethrown unchecked, so this path never returns null.
			conn = DriverManager
					.getConnection(ConnectionPoolManager.getConnectionDriverURL());
		} catch (SQLException ex) {
			ex.printStackTrace();
			throw sneakyThrow(ex);
		}
		return conn;
	}

	/**
	 * Closes in the order result set, statement, connection. Any argument may be null. An
	 * SQLException is printed and the remaining closes still run.
	 */
	public void release(ResultSet rs, PreparedStatement pstmt, Connection conn) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		try {
			if (pstmt != null) {
				pstmt.close();
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		try {
			if (conn != null)
				if (!conn.isClosed())
					conn.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	public void release(Connection conn) {
		release(null, null, conn);
	}

	public void release(ResultSet rs, PreparedStatement pstmt) {
		release(rs, pstmt, null);
	}

	public void release(PreparedStatement pstmt, Connection conn) {
		release(null, pstmt, conn);
	}

	/**
	 * Driver class names for callers to pass as dbDriverName; this class itself does not use them.
	 */
	public static String getOracleDBDriverName() {
		return "oracle.jdbc.driver.OracleDriver";
	}

	public static String getMySqlDBDriverName() {
		return "com.mysql.jdbc.Driver";
	}

	public static String getMsSqlDBDriverName() {
		return "com.microsoft.sqlserver.jdbc.SQLServerDriver";
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
