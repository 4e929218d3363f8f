/*
 * A left item, a right item and the comparator between them; groups return null for both items.
 */
package me.selrovex.condition;

public interface Condition {
	ConditionItem left();

	ConditionItem right();

	ConditionItemComparator comparator();
}
