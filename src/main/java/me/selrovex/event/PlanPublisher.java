/*
 * Receives the DB entity before a write reaches the repository; it is shaped like Bulletin, so a
 * method reference can implement it.
 */
package me.selrovex.event;

public interface PlanPublisher {
	void publish(Object event);
}
