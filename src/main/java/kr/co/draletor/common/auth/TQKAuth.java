/*
 * Checks a serial string against one rebuilt from its own first five characters and the product
 * key. The prefix plus key bytes are hashed with SHA-256, MD5 and SHA-512, and the hex digests are
 * joined. Twenty characters picked from fixed positions form four dash-separated groups after the
 * prefix. validateKey drives the check and calls hash three times; checked exceptions leave it
 * unwrapped through sneakyThrow.
 */
package kr.co.draletor.common.auth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class TQKAuth {
	private byte[] key = null;
	/**
	 * Only its capacity is used, as the prefix length of 5; the buffer itself is never filled.
	 */
	private StringBuffer prefixBuffer = new StringBuffer(5);

	protected TQKAuth(byte[] prodKey) {
		this.key = prodKey;
	}

	protected final boolean validateKey(final String serialKey) {
		String prefix = null;

		try {
			// substring below needs at least 5 characters; a serial that can match is 29
			// characters long (5 prefix plus four groups of a dash and 5 characters).
			if (serialKey.length() < 15)
				throw new Exception("This key is not correct serial number.");

			prefix = serialKey.substring(0, this.prefixBuffer.capacity());

			StringBuffer sb = new StringBuffer();
			// The three hex digests are 64, 32 and 128 characters, so the joined string has 224
			// characters and every picked index, at most 102, lies inside it.
			sb.append(hash(prefix, "SHA-256"));
			sb.append(hash(prefix, "MD5"));
			sb.append(hash(prefix, "SHA-512"));

			String computedHash = sb.toString();

			// serial = prefix followed by four dash-separated groups picked from the combined hashes
			String computedKey = new StringBuilder().append(prefix)
					.append("-").append(computedHash.charAt(8))
					.append(computedHash.charAt(32)).append(computedHash.charAt(76))
					.append(computedHash.charAt(100))
					.append(computedHash.charAt(50))
					.append("-").append(computedHash.charAt(2))
					.append(computedHash.charAt(91)).append(computedHash.charAt(73))
					.append(computedHash.charAt(72))
					.append(computedHash.charAt(98))
					.append("-").append(computedHash.charAt(47))
					.append(computedHash.charAt(65)).append(computedHash.charAt(18))
					.append(computedHash.charAt(78))
					.append(computedHash.charAt(85))
					.append("-").append(computedHash.charAt(27))
					.append(computedHash.charAt(53)).append(computedHash.charAt(102))
					.append(computedHash.charAt(15))
					.append(computedHash.charAt(99)).toString();

			// Comparison is exact and case-sensitive; toHexString yields lowercase digits, so a
			// serial with uppercase hex letters does not match.
			if (computedKey.equals(serialKey)) {
				return true;
			}

			return false;
		} catch (Exception ex) {
			// A null serial surfaces here as the NullPointerException from length(), passed on
			// unchanged.
			throw sneakyThrow(ex);
		}
	}

	private String hash(String resourceKey, String hashType)
			throws NoSuchAlgorithmException {
		String HEXKey = "";
		// getBytes() uses the platform default charset, so a prefix with non-ASCII characters can
		// hash differently across machines.
		byte[] targets = resourceKey.getBytes();
		byte[] tmp = new byte[targets.length + this.key.length];

		System.arraycopy(targets, 0, tmp, 0, targets.length);

		System.arraycopy(this.key, 0, tmp, targets.length, this.key.length);

		MessageDigest digest = MessageDigest.getInstance(hashType);

		digest.update(tmp);

		byte[] messageDigest = digest.digest();
		for (int i = 0; i < messageDigest.length; i++) {
			int val = messageDigest[i] & 0xFF;

			// Bytes below 16 give a single hex digit, so a leading zero keeps every byte at two
			// characters and the digest length fixed; e.g. 0x0a becomes "0a".
			if (Integer.toHexString(val).length() == 1) {
				HEXKey = new StringBuilder().append(HEXKey).append("0")
						.toString();
			}
			HEXKey = new StringBuilder().append(HEXKey)
					.append(Integer.toHexString(val)).toString();
		}

		return HEXKey;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
