package me.selrovex.event;

/**
 * Hears of a change before it is made.
 */
public interface PlanPublisher {
	void publish(Object event);
}
