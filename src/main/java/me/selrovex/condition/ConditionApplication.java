/*
 * Boots the Spring application, binds both event interfaces to Spring's ApplicationEventPublisher
 * and serves one condition as a JSON map. The handler receives a ConditionEntity rather than a
 * string, so an argument resolver must supply it. EntityPathVarArgResolver looks the path variable
 * up by parameter name, which is why the parameter is called id to match {id}.
 */
package me.selrovex.condition;

import java.util.Map;

import me.selrovex.biz.condition.ConditionEntity;
import me.selrovex.event.Bulletin;
import me.selrovex.event.PlanPublisher;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Bean;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
public class ConditionApplication {

	public static void main(final String[] args) {
		SpringApplication.run(ConditionApplication.class, args);
	}

	/**
	 * Both beans are method references to the same publishEvent, so PlanPublisher and Bulletin
	 * events reach the same listeners; only the moment at which SimpleEntityServicesSupport calls
	 * each one differs.
	 */
	@Bean
	static PlanPublisher planPublisher(final ApplicationEventPublisher publisher) {
		return publisher::publishEvent;
	}

	@Bean
	static Bulletin bulletin(final ApplicationEventPublisher publisher) {
		return publisher::publishEvent;
	}

	/**
	 * Returns the id, the weight, both items and the comparator's name; the test reads the right
	 * item back as "val":{"type":"role".
	 */
	@GetMapping("/conditions/{id}")
	Map<String, Object> condition(final ConditionEntity id) {
		return Map.of("id", id.id(), "weight", id.weight(), "left", id.left(),
				"comparator", id.comparator().name(), "right", id.right());
	}
}
