/*
 * Runs the pooled connection factory against a live MySQL-protocol server. One pooled connection
 * creates a table, writes two rows and commits. A second connection reads the rows back, and
 * release closes the connection it is given. A second test checks that each null setting, and a
 * factory whose hook returns no properties, raises TQKCommonDBException.
 */
package kr.co.draletor.common.db.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import kr.co.draletor.common.db.connection.exception.TQKCommonDBException;
import kr.co.draletor.common.db.connection.prop.AConnectionPoolProperties;
import kr.co.draletor.common.db.connection.prop.ConnectionPropertiesCommon;

import org.junit.Test;

public class AConnectionPoolFactoryTest {
	/**
	 * Needs a server listening on localhost port 3306 with a database named test, reached as root
	 * with an empty password.
	 */
	private static final String URL = "jdbc:mysql://localhost:3306/test?useSSL=false";

	private static class MariaDBPoolFactory extends AConnectionPoolFactory {
		@Override
		protected AConnectionPoolProperties createConnectionProperty() {
			return new ConnectionPropertiesCommon("root", "", URL, getMySqlDBDriverName());
		}
	}

	@Test
	public void pooledConnectionsWriteCommitAndRead() throws SQLException {
		AConnectionPoolFactory factory = new MariaDBPoolFactory();

		Connection writer = factory.getConnection();
		// Dropping the table first lets the test rerun from an empty table.
		writer.prepareStatement("drop table if exists tqk_pool_test").execute();
		writer.prepareStatement("create table tqk_pool_test (id int primary key, name varchar(20))").execute();
		PreparedStatement insert = writer.prepareStatement("insert into tqk_pool_test (id, name) values (?, ?)");
		for (int id = 1; id <= 2; id++) {
			insert.setInt(1, id);
			insert.setString(2, "name" + id);
			insert.executeUpdate();
		}
		// JDBC's commit throws SQLException on a connection in auto-commit mode, so this relies on
		// pooled connections having auto-commit off. The rows become visible to the second
		// connection only after this commit.
		writer.commit();

		Connection reader = factory.getConnection();
		PreparedStatement select = reader.prepareStatement("select name from tqk_pool_test order by id");
		ResultSet rs = select.executeQuery();
		assertTrue(rs.next());
		assertEquals("name1", rs.getString(1));
		assertTrue(rs.next());
		assertEquals("name2", rs.getString(1));
		assertFalse(rs.next());

		// Release takes the result set, the statement and the connection, and closes the
		// connection, as the next assertion checks.
		factory.release(rs, select, reader);
		assertTrue(reader.isClosed());
		factory.release(insert, writer);
	}

	@Test
	public void missingSettingsRaiseTQKCommonDBException() {
		// Each call leaves exactly one of the four settings null, so each null is checked on its
		// own.
		assertRefused(null, "", URL, AConnectionPoolFactory.getMySqlDBDriverName());
		assertRefused("root", null, URL, AConnectionPoolFactory.getMySqlDBDriverName());
		assertRefused("root", "", null, AConnectionPoolFactory.getMySqlDBDriverName());
		assertRefused("root", "", URL, null);

		try {
			// Building the factory is enough to fail, because the constructor calls
			// createConnectionProperty and gets null.
			new AConnectionPoolFactory() {
				@Override
				protected AConnectionPoolProperties createConnectionProperty() {
					return null;
				}
			};
			fail("a factory without properties was built");
		} catch (Exception ex) {
			assertTrue(ex instanceof TQKCommonDBException);
		}
	}

	private static void assertRefused(String user, String pwd, String url, String driverName) {
		try {
			new ConnectionPropertiesCommon(user, pwd, url, driverName);
			fail("a null setting was accepted");
		} catch (Exception ex) {
			assertTrue(ex instanceof TQKCommonDBException);
		}
	}
}
