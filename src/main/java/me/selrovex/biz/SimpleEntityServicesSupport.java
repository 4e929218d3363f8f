/*
 * Implements create, find and delete once for any entity by converting between domain and DB forms
 * and wrapping each write in two events: the PlanPublisher receives the DB row before the
 * repository call, and the Bulletin receives the domain object after it.
 */
package me.selrovex.biz;

import me.selrovex.event.Bulletin;
import me.selrovex.event.PlanPublisher;

public interface SimpleEntityServicesSupport<ID, E, DB> extends EntityCrudServices<ID, E, DB> {
	Repo<DB> repo();

	PlanPublisher planPublisher();

	Bulletin bulletin();

	E dbToDomain(DB dbEntity);

	DB voToDb(E vo);

	DB findDbEntityByDomain(E domainEntity);

	@Override
	default E create(final E vo) {
		final DB dbEntity = voToDb(vo);
		planPublisher().publish(dbEntity);
		// Converts the instance that save returns rather than dbEntity, so values set during
		// saving reach the caller.
		final E rt = dbToDomain(repo().save(dbEntity));
		bulletin().publish(rt);
		return rt;
	}

	@Override
	default E find(final ID id) {
		// Whatever repo().find returns, including null for a missing row in
		// CachedSpringJpaRepoSupport, goes straight to dbToDomain; the 404 in
		// EntityPathVarArgResolver relies on a null coming back out.
		return dbToDomain(repo().find(id));
	}

	@Override
	default void delete(final E entity) {
		final DB dbEntity = findDbEntityByDomain(entity);
		// A domain entity with no stored row is a silent no-op: nothing is published and nothing
		// is deleted.
		if (dbEntity != null) {
			planPublisher().publish(dbEntity);
			repo().delete(dbEntity);
			bulletin().publish(entity);
		}
	}
}
