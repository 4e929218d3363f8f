/*
 * Produces random identifiers by writing the 128 bits of a random UUID in base 62.
 */
package me.selrovex.math;

import java.math.BigInteger;
import java.util.UUID;

public final class EncryptKit {
	private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	private static final BigInteger BASE = BigInteger.valueOf(DIGITS.length());

	public static String uuidBase62() {
		final StringBuilder rt = new StringBuilder();
		// Strips the dashes, reads the 32 hex digits as one non-negative number and peels off
		// base-62 digits, least significant first; a random UUID is never zero, so the result is
		// never empty, and without padding it has at most 22 characters.
		for (BigInteger n = new BigInteger(UUID.randomUUID().toString().replace("-", ""), 16); n.signum() > 0; n = n.divide(BASE)) {
			rt.append(DIGITS.charAt(n.mod(BASE).intValue()));
		}
		// Example: n = 62 appends '0' and then '1', and reversing gives "10".
		return rt.reverse().toString();
	}
}
