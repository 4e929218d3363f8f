/*
 * Unchecked exception without a message; the test expects create to throw it for an item value
 * that is not a Thing.
 */
package me.selrovex.program.lang.java.u8d35u9633DearSun.exception;

public class UnknownException extends RuntimeException {
}
