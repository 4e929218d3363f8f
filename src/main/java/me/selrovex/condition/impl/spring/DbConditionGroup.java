/*
 * JPA row for a condition group; its comparatorId and weight are used like those of DbCondition.
 */
package me.selrovex.condition.impl.spring;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
class DbConditionGroup {
	@Id
	String id;
	String parentId;
	String comparatorId;
	int weight;
}
