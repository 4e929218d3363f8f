/*
 * Storage contract that SimpleEntityServicesSupport writes through; CachedSpringJpaRepoSupport
 * maps it onto Spring Data JPA.
 */
package me.selrovex.biz;

import java.util.List;

public interface Repo<T> {
	List<T> all();

	T find(Object id);

	<S extends T> S save(S entity);

	void delete(T entity);
}
