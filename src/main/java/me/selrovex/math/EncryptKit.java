package me.selrovex.math;

import java.math.BigInteger;
import java.util.UUID;

public final class EncryptKit {
	private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	private static final BigInteger BASE = BigInteger.valueOf(DIGITS.length());

	private EncryptKit() {
	}

	/**
	 * A random UUID written in base 62.
	 */
	public static String uuidBase62() {
		BigInteger n = new BigInteger(UUID.randomUUID().toString().replace("-", ""), 16);
		final StringBuilder rt = new StringBuilder();
		do {
			final BigInteger[] qr = n.divideAndRemainder(BASE);
			rt.append(DIGITS.charAt(qr[1].intValue()));
			n = qr[0];
		} while (n.signum() > 0);
		return rt.reverse().toString();
	}
}
