/*
 * Checks that ValidationKey, built for the ONTOBASE product, refuses a made-up serial whether it
 * is passed directly or read from a properties resource. It also checks that a key that is too
 * short and a key that is missing from the resource each end in an exception.
 */
package kr.co.draletor.common.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import kr.co.draletor.common.util.ProductID;

import org.junit.Test;

public class ValidationKeyTest {
	private static final String MADE_UP_KEY = "ABCDE-12345-67890-ABCDE-12345";

	@Test
	public void refusesAMadeUpKeyGivenOrReadFromAFile() {
		ValidationKey validator = new ValidationKey(ProductID.ONTOBASE);

		assertFalse(validator.validation(MADE_UP_KEY));
		// The resource's "serial" entry holds the same text as MADE_UP_KEY (PropertyReaderTest
		// asserts this), so both paths must refuse the same key.
		assertFalse(validator.validation("/serial.properties", "serial"));
	}

	@Test
	public void shortOrMissingKeysThrow() {
		ValidationKey validator = new ValidationKey(ProductID.ONTOBASE);

		try {
			// A key of two groups instead of five is rejected with an exception, not with false.
			validator.validation("ABCDE-12345");
			fail("a short key was checked");
		} catch (Exception ex) {
			assertEquals("This key is not correct serial number.", ex.getMessage());
		}

		// Only NullPointerException is caught here, so any other exception type fails the test.
		try {
			validator.validation("/serial.properties", "missing");
			fail("a missing key was checked");
		} catch (NullPointerException ex) {
			// the file lacks the key, so the value is null
		}
	}
}
