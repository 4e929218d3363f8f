package me.selrovex.condition.impl.spring;

import me.selrovex.db.springjpa.CachedSpringJpaRepoSupport;

/**
 * Repository for single conditions keyed by their String ids; partsOf0 reads every row on each call.
 */
interface ConditionRepo extends CachedSpringJpaRepoSupport<String, DbCondition> {
}
