/*
 * Resolves Spring MVC handler parameters declared as Condition or ConditionEntity from a String id
 * path variable. The entity lookup is handed to the condition services.
 */
package me.selrovex.condition.web.spring.mvc;

import java.util.stream.Stream;

import me.selrovex.biz.EntityCrudServices;
import me.selrovex.biz.condition.ConditionEntity;
import me.selrovex.biz.condition.ConditionServices;
import me.selrovex.condition.Condition;
import me.selrovex.web.spring.mvc.EntityPathVarArgResolver;

import org.springframework.core.MethodParameter;
import org.springframework.stereotype.Component;

@Component
public class ConditionPathVarArgResolver
		extends EntityPathVarArgResolver.StrIdEntityPathVarArgResolver<ConditionEntity> {

	private final ConditionServices services;

	public ConditionPathVarArgResolver(
			final ConditionServices services) {
		this.services = services;
	}

	@Override
	protected Stream<Class<?>> supportTypes() {
		return Stream.of(
				Condition.class, ConditionEntity.class
		);
	}

	/**
	 * The same services instance is returned whatever the parameter or id. The raw cast lets
	 * ConditionServices satisfy the generic return type, a match the compiler does not check.
	 */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	protected EntityCrudServices<String, ConditionEntity, ?> servicesFor(final MethodParameter parameter, final String id) {
		return (EntityCrudServices) services;
	}

}
