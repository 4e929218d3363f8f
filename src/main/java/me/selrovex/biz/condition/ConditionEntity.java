/*
 * A stored condition or group, adding an id and a weight so that results can be fetched and
 * sorted.
 */
package me.selrovex.biz.condition;

import me.selrovex.HasWeight;
import me.selrovex.condition.Condition;

public interface ConditionEntity extends Condition, HasWeight {
	String id();
}
