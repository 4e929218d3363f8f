package me.selrovex.event;

/**
 * Hears of a change after it is made.
 */
public interface Bulletin {
	void publish(Object event);
}
