/*
 * Streams stored conditions; the test expects only entries outside any group, lightest weight
 * first.
 */
package me.selrovex.biz.condition;

import java.util.stream.Stream;

public interface ConditionServices {
	Stream<ConditionEntity> streaming();
}
