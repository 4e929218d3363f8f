/*
 * Orders weighted objects: comparator() sorts ascending by weight() through Integer.compare, so
 * extreme values cannot overflow.
 */
package me.selrovex;

import java.util.Comparator;

public interface HasWeight {
	int weight();

	static Comparator<HasWeight> comparator() {
		return Comparator.comparingInt(HasWeight::weight);
	}
}
