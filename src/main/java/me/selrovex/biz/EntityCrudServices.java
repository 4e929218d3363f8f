/*
 * Create, find and delete contract for domain entities keyed by ID; SimpleEntityServicesSupport
 * supplies default bodies for all three.
 */
package me.selrovex.biz;

public interface EntityCrudServices<ID, E, DB> {
	E create(E vo);

	E find(ID id);

	void delete(E entity);
}
