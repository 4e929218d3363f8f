/*
 * Receives domain objects after a write; it has a single method, so a method reference can
 * implement it.
 */
package me.selrovex.event;

public interface Bulletin {
	void publish(Object event);
}
