/*
 * JPA row for one condition, holding each item as a flag, a type and a string value.
 */
package me.selrovex.condition.impl.spring;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.time.Instant;

@Entity
class DbCondition {
	@Id
	String id;
	/**
	 * A null groupId marks a top-level condition; the test's row with groupId "g" appears only
	 * among that group's parts.
	 */
	String groupId;
	boolean leftIsRef;
	String leftType;
	String leftVal;
	boolean rightIsRef;
	String rightType;
	String rightVal;
	/**
	 * Stored as text and turned into a comparator by ConditionServicesImpl.
	 */
	String comparatorId;
	Instant createTime;
	int weight;
}
