/*
 * Read-only domain view of a DbCondition row. Each item call builds a new ConditionItem from the
 * stored flag, type and string value, and the comparator is looked up by id through
 * ConditionServicesImpl.
 */
package me.selrovex.condition.impl.spring;

import me.selrovex.Thing;
import me.selrovex.biz.condition.ConditionEntity;
import me.selrovex.condition.ConditionItem;
import me.selrovex.condition.ConditionItemComparator;

class ConditionImpl implements ConditionEntity {
	private final DbCondition entity;
	private final ConditionServicesImpl services;

	ConditionImpl(final DbCondition entity, final ConditionServicesImpl services) {
		this.entity = entity;
		this.services = services;
	}

	@Override
	public String id() {
		return entity.id;
	}

	@Override
	public int weight() {
		return entity.weight;
	}

	@Override
	public ConditionItem left() {
		// Example: leftIsRef false, leftType "user" and leftVal "7" give ConditionItem(false,
		// Thing("user", 7)); a null or non-numeric leftVal throws NumberFormatException here
		// rather than when the row loads.
		return new ConditionItem(entity.leftIsRef, new Thing(entity.leftType, Long.parseLong(entity.leftVal)));
	}

	@Override
	public ConditionItem right() {
		// Same mapping as left(); repeated calls return new instances that are equal by record
		// equality.
		return new ConditionItem(entity.rightIsRef, new Thing(entity.rightType, Long.parseLong(entity.rightVal)));
	}

	@Override
	public ConditionItemComparator comparator() {
		return services.findComparator(entity.comparatorId);
	}
}
