/*
 * Turns a URI path variable into a loaded entity for controller parameters of supported types.
 * Because the class is also a WebMvcConfigurer, registering a subclass as a bean adds it to Spring
 * MVC's resolvers through addArgumentResolvers. For each matching parameter, resolveArgument reads
 * the path variable named like the parameter, converts it with toId, asks servicesFor for the
 * services and calls find, answering 404 when nothing is found.
 */
package me.selrovex.web.spring.mvc;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import me.selrovex.biz.EntityCrudServices;

import org.springframework.core.MethodParameter;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.HandlerMapping;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

public abstract class EntityPathVarArgResolver<ID, E> implements HandlerMethodArgumentResolver, WebMvcConfigurer {

	protected abstract Stream<Class<?>> supportTypes();

	protected abstract ID toId(String pathVar);

	protected abstract EntityCrudServices<ID, E, ?> servicesFor(MethodParameter parameter, ID id);

	@Override
	public boolean supportsParameter(final MethodParameter parameter) {
		// The type must match exactly: a parameter declared as a subtype or supertype of a listed
		// class is not handled.
		return supportTypes().anyMatch(parameter.getParameterType()::equals);
	}

	@Override
	public Object resolveArgument(final MethodParameter parameter, final ModelAndViewContainer mavContainer,
	                              final NativeWebRequest webRequest, final WebDataBinderFactory binderFactory) {
		// Spring MVC stores the matched template variables under this request attribute; parameter
		// names must be present at runtime for getParameterName to find the right one.
		final Map<?, ?> pathVars = (Map<?, ?>) webRequest.getAttribute(
				HandlerMapping.URI_TEMPLATE_VARIABLES_ATTRIBUTE, NativeWebRequest.SCOPE_REQUEST);
		final ID id = toId((String) pathVars.get(parameter.getParameterName()));
		// servicesFor receives the id as well as the parameter, so a subclass can choose the
		// services by either.
		final E rt = servicesFor(parameter, id).find(id);
		// A null from find becomes a 404 response rather than a null argument; the test sees
		// "status":404 after deleting.
		if (rt == null) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND);
		}
		return rt;
	}

	@Override
	public void addArgumentResolvers(final List<HandlerMethodArgumentResolver> resolvers) {
		resolvers.add(this);
	}

	/**
	 * For string ids the path variable is used unchanged.
	 */
	public abstract static class StrIdEntityPathVarArgResolver<E> extends EntityPathVarArgResolver<String, E> {
		@Override
		protected String toId(final String pathVar) {
			return pathVar;
		}
	}
}
