/*
 * Only name() is required, which every enum already has, so enums and plain beans such as the
 * test's Ge can both serve as comparators.
 */
package me.selrovex.condition;

public interface ConditionItemComparator {
	String name();
}
