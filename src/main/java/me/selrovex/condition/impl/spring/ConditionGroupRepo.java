package me.selrovex.condition.impl.spring;

import me.selrovex.db.springjpa.CachedSpringJpaRepoSupport;

/**
 * Repository for condition groups keyed by their String ids; partsOf0 reads every row on each call.
 */
interface ConditionGroupRepo extends CachedSpringJpaRepoSupport<String, DbConditionGroup> {
}
