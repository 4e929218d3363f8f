/*
 * Converts between stored condition rows and domain conditions, maps comparator ids to comparator
 * objects, and lists what a condition group contains. ConditionImpl and ConditionGroupImpl are
 * built with a reference to this service, which offers findComparator and partsOf. A group's
 * children are found by loading every condition and group row and filtering them in memory.
 */
package me.selrovex.condition.impl.spring;

import com.google.common.collect.Maps;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import me.selrovex.HasWeight;
import me.selrovex.Thing;
import me.selrovex.biz.Repo;
import me.selrovex.biz.SimpleEntityServicesSupport;
import me.selrovex.biz.condition.ConditionEntity;
import me.selrovex.biz.condition.ConditionServices;
import me.selrovex.condition.CommonConditionItemComparator;
import me.selrovex.condition.ConditionGroup;
import me.selrovex.condition.ConditionItem;
import me.selrovex.condition.ConditionItemComparator;
import me.selrovex.event.Bulletin;
import me.selrovex.event.PlanPublisher;
import me.selrovex.math.EncryptKit;
import me.selrovex.program.lang.java.u8d35u9633DearSun.exception.UnknownException;

import org.springframework.stereotype.Service;

@Service
class ConditionServicesImpl implements ConditionServices, SimpleEntityServicesSupport<String, ConditionEntity, DbCondition> {
	private final ConditionRepo conditionRepo;
	private final ConditionGroupRepo conditionGroupRepo;
	private final PlanPublisher planPublisher;
	private final Bulletin bulletin;
	/**
	 * Comparators keyed by name. The map is filled only in the constructor, and a later put under
	 * the same name replaces the earlier entry.
	 */
	private final Map<String, ConditionItemComparator> conditionItemComparatorMap = Maps.newHashMap();

	ConditionServicesImpl(final ConditionRepo conditionRepo, final ConditionGroupRepo conditionGroupRepo,
	                      final PlanPublisher planPublisher, final Bulletin bulletin,
	                      final List<ConditionItemComparator> conditionItemComparators) {
		this.conditionRepo = conditionRepo;
		this.conditionGroupRepo = conditionGroupRepo;
		this.planPublisher = planPublisher;
		this.bulletin = bulletin;
		// Built-in comparators go in first, then group-part comparators, then the injected beans.
		// An injected comparator whose name matches a built-in one therefore wins.
		Arrays.stream(CommonConditionItemComparator.values()).forEach(e -> conditionItemComparatorMap.put(e.name(), e));
		Arrays.stream(ConditionGroup.ConditionPartsComparator.values()).forEach(e -> conditionItemComparatorMap.put(e.name(), e));
		conditionItemComparators.forEach(e -> conditionItemComparatorMap.put(e.name(), e));
	}

	@Override
	public Stream<ConditionEntity> streaming() {
		// A null group id selects only top-level items: conditions with no groupId and groups with
		// no parentId, because Objects.equals(null, null) is true.
		return partsOf0(null);
	}

	@Override
	public Repo<DbCondition> repo() {
		return conditionRepo;
	}

	@Override
	public PlanPublisher planPublisher() {
		return planPublisher;
	}

	@Override
	public Bulletin bulletin() {
		return bulletin;
	}

	@Override
	public ConditionEntity dbToDomain(final DbCondition dbEntity) {
		return dbEntity == null ? null : new ConditionImpl(dbEntity, this);
	}

	@Override
	public DbCondition voToDb(final ConditionEntity vo) {
		final DbCondition rt = new DbCondition();
		// Each conversion mints a fresh id, so converting the same value twice gives two distinct
		// rows.
		rt.id = EncryptKit.uuidBase62();
		final ConditionItem left = vo.left();
		rt.leftIsRef = left.isRef();
		// Both sides must hold a Thing. The left side is checked first, and a non-Thing on either
		// side throws UnknownException. A Thing is stored as its type plus its idInType as text,
		// so id 42 becomes the string "42".
		if (left.val() instanceof Thing leftValThing) {
			rt.leftType = leftValThing.type();
			rt.leftVal = String.valueOf(leftValThing.idInType());
			final ConditionItem right = vo.right();
			rt.rightIsRef = right.isRef();
			if (right.val() instanceof Thing rightValThing) {
				rt.rightType = rightValThing.type();
				rt.rightVal = String.valueOf(rightValThing.idInType());
				rt.comparatorId = vo.comparator().name();
				rt.createTime = Instant.now();
				return rt;
			}
			throw new UnknownException();
		}
		throw new UnknownException();
	}

	@Override
	public DbCondition findDbEntityByDomain(final ConditionEntity domainEntity) {
		final String id = domainEntity.id();
		// An entity without an id is treated as unsaved, so no lookup is made.
		if (id == null) {
			return null;
		}
		return conditionRepo.findById(id).orElse(null);
	}

	ConditionItemComparator findComparator(final String comparatorId) {
		// Returns null for an id that no registered comparator uses.
		return conditionItemComparatorMap.get(comparatorId);
	}

	Stream<ConditionEntity> partsOf(
			final ConditionGroupImpl conditionGroup) {
		return partsOf0(conditionGroup.entity.id);
	}

	private Stream<ConditionEntity> partsOf0(
			final String groupId) {
		// Every row of both tables is read on each call. The group filter runs afterwards in
		// memory.
		final List<DbCondition> conditionEntities = conditionRepo.all();
		final List<DbConditionGroup> groupEntities = conditionGroupRepo.all();
		// Matching conditions and nested groups are merged into one stream ordered by weight, so
		// callers see them interleaved.
		return Stream.concat(
				conditionEntities
						.stream()
						.filter(e -> Objects.equals(e.groupId, groupId))
						.map(e -> new ConditionImpl(e, this)),
				groupEntities
						.stream()
						.filter(e -> Objects.equals(e.parentId, groupId))
						.map(e -> new ConditionGroupImpl(e, this))
		).sorted(HasWeight.comparator());
	}
}
