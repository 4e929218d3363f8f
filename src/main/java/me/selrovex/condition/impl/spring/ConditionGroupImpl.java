/*
 * Live view of a DbConditionGroup row: id and weight come from the row, while the comparator and
 * the parts are fetched through ConditionServicesImpl on every call, so this object holds no
 * copies of them.
 */
package me.selrovex.condition.impl.spring;

import java.util.stream.Stream;

import me.selrovex.biz.condition.ConditionEntity;
import me.selrovex.condition.ConditionGroup;
import me.selrovex.condition.ConditionItem;
import me.selrovex.condition.ConditionItemComparator;

class ConditionGroupImpl implements ConditionEntity, ConditionGroup {
	/**
	 * Package-visible, unlike ConditionImpl's row, so other classes in this package can read the
	 * group row directly.
	 */
	final DbConditionGroup entity;
	private final ConditionServicesImpl services;

	ConditionGroupImpl(final DbConditionGroup entity, final ConditionServicesImpl services) {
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

	// A group has parts, not items.
	@Override
	public ConditionItem left() {
		return null;
	}

	@Override
	public ConditionItem right() {
		return null;
	}

	@Override
	public ConditionItemComparator comparator() {
		// Resolves the stored comparatorId; in the test, "ALL" yields
		// ConditionPartsComparator.ALL.
		return services.findComparator(entity.comparatorId);
	}

	@Override
	public Stream<ConditionEntity> parts() {
		// Narrows ConditionGroup's Stream<? extends Condition> to ConditionEntity and hands this
		// wrapper, not the row, to partsOf.
		return services.partsOf(this);
	}
}
