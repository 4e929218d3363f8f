/*
 * Adapts Spring Data JPA to Repo: all and find are bridged here, while save and delete are
 * satisfied by JpaRepository's own methods of the same signature.
 */
package me.selrovex.db.springjpa;

import java.util.List;

import me.selrovex.biz.Repo;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface CachedSpringJpaRepoSupport<ID, T> extends JpaRepository<T, ID>, Repo<T> {
	@Override
	default List<T> all() {
		return findAll();
	}

	@Override
	@SuppressWarnings("unchecked")
	default T find(final Object id) {
		// A missing row becomes null, which callers treat as not found; the cast is unchecked
		// because Repo.find takes Object.
		return findById((ID) id).orElse(null);
	}
}
