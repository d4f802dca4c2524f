// Stand-in for Bukkit's EventHandler: marks a method the server calls with matching events.
package org.bukkit.event;

/**
 * Unlike Bukkit's, it has no ignoreCancelled element.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler {
	EventPriority priority() default EventPriority.NORMAL;
}
