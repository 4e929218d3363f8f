/*
 * Standard comparison operators; each enum constant's built-in name() fulfils
 * ConditionItemComparator.
 */
package me.selrovex.condition;

public enum CommonConditionItemComparator implements ConditionItemComparator {
	EQ, NE, LT, LE, GT, GE
}
