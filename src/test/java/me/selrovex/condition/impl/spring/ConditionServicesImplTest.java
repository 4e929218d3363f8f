/*
 * Integration test against a server running on a random port: it drives ConditionServicesImpl
 * directly, fetches conditions over HTTP and counts the published application events.
 * createFindGetDelete makes a round trip through create, find, the REST endpoint and delete.
 * topLevelPartsAndComparators writes rows straight into the repositories and checks ordering,
 * grouping and comparator lookup.
 */
package me.selrovex.condition.impl.spring;

import static me.selrovex.condition.CommonConditionItemComparator.EQ;
import static org.assertj.core.api.Assertions.*;

import java.util.List;

import me.selrovex.Thing;
import me.selrovex.biz.condition.ConditionEntity;
import me.selrovex.condition.*;
import me.selrovex.program.lang.java.u8d35u9633DearSun.exception.UnknownException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.*;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.event.*;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@RecordApplicationEvents
class ConditionServicesImplTest {
	/**
	 * The record components supply every ConditionEntity accessor, so the record itself is the
	 * value object passed to create.
	 */
	record Vo(String id, int weight, ConditionItem left, ConditionItemComparator comparator, ConditionItem right)
			implements ConditionEntity {
	}

	@TestConfiguration
	static class Ge implements ConditionItemComparator {
		public String name() {
			return "GE";
		}
	}

	@Autowired
	ConditionServicesImpl services;
	@Autowired
	ConditionRepo conditionRepo;
	@Autowired
	ConditionGroupRepo groupRepo;
	@Autowired
	ConditionItemComparator ge;
	@Autowired
	ApplicationEvents events;
	@Autowired
	TestRestTemplate http;

	private final ConditionItem left = new ConditionItem(false, new Thing("user", 7));
	private final ConditionItem right = new ConditionItem(true, new Thing("role", 3));

	@Test
	void createFindGetDelete() {
		// The Vo has no id, yet the id of the returned entity finds the stored row.
		final ConditionEntity found = services.find(services.create(new Vo(null, 0, left, EQ, right)).id());
		assertThat(List.of(found.left(), found.comparator(), found.right())).containsExactly(left, EQ, right);
		assertThat(http.getForObject("/conditions/" + found.id(), String.class)).contains("\"val\":{\"type\":\"role\"");
		services.delete(found);
		assertThat(http.getForObject("/conditions/" + found.id(), String.class)).contains("\"status\":404");
		// Two events carry a DbCondition: the plan publications from create and from delete;
		// Bulletin events carry the domain form and are not counted.
		assertThat(events.stream(DbCondition.class)).hasSize(2);
		// An item value of Integer 1 instead of a Thing must make create throw UnknownException.
		assertThatThrownBy(() -> services.create(new Vo(null, 0, left, EQ, new ConditionItem(false, 1))))
				.isInstanceOf(UnknownException.class);
	}

	@Test
	void topLevelPartsAndComparators() {
		final DbConditionGroup group = new DbConditionGroup();
		group.id = "g";
		group.comparatorId = "ALL";
		group.weight = 2;
		groupRepo.save(group);
		// Row c weighs 0 and would sort first, but its groupId "g" keeps it out of the top level.
		conditionRepo.saveAll(List.of(row("a", null, 5, "GE"), row("b", null, 1, "XX"), row("c", "g", 0, "EQ")));
		final List<ConditionEntity> top = services.streaming().toList();
		// Ascending weight: b (1), g (2), a (5).
		assertThat(top).extracting(ConditionEntity::id).containsExactly("b", "g", "a");
		// "XX" names no comparator, so the comparator of b is null.
		assertThat(top).extracting(Condition::comparator).containsExactly(null, ConditionGroup.ConditionPartsComparator.ALL, ge);
		assertThat(((ConditionGroup) top.get(1)).parts()).extracting(e -> ((ConditionEntity) e).id()).containsExactly("c");
	}

	/**
	 * Only id, groupId, weight and comparatorId are set; the item columns stay null, so left() and
	 * right() are never called on these rows.
	 */
	private static DbCondition row(final String id, final String groupId, final int weight, final String comparatorId) {
		final DbCondition rt = new DbCondition();
		rt.id = id;
		rt.groupId = groupId;
		rt.weight = weight;
		rt.comparatorId = comparatorId;
		return rt;
	}
}
