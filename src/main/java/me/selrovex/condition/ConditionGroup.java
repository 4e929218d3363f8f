/*
 * A condition made of sub-conditions: parts() streams them, and comparator() returns ALL or ANY
 * from the nested enum. That enum implements ConditionItemComparator, so groups and single
 * conditions share one comparator type.
 */
package me.selrovex.condition;

import java.util.stream.Stream;

public interface ConditionGroup extends Condition {
	Stream<? extends Condition> parts();

	enum ConditionPartsComparator implements ConditionItemComparator {
		ALL, ANY
	}
}
