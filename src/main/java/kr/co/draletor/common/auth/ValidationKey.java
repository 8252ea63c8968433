/*
 * Builds a TQKAuth with the held product key on each call, validating either a given serial or one
 * read from a properties resource.
 */
package kr.co.draletor.common.auth;

import kr.co.draletor.common.db.connection.util.PropertyReader;
import kr.co.draletor.common.util.ProductID;

public class ValidationKey {
	private byte[] productKey = ProductID.ONTOBASE;

	public ValidationKey(byte[] productKey) {
		this.productKey = productKey;
	}

	public boolean validation(String value) {
		boolean bool = false;
		TQKAuth obj = new TQKAuth(this.productKey);

		bool = obj.validateKey(value);

		return bool;
	}

	public boolean validation(String fileName, String key) {
		boolean bool = false;
		// PropertyReader keeps one instance from its first file name, so a different fileName here
		// still reads the first file; a missing key gives null, which validateKey turns into a
		// NullPointerException.
		String value = PropertyReader.getInstance(fileName).getProperty(key);
		TQKAuth obj = new TQKAuth(this.productKey);

		bool = obj.validateKey(value);

		return bool;
	}
}
