/*
 * Declares a single no-argument method that returns a StringBuilder.
 */
package app.notifications;

public interface RecentNotificationsQuery {
    StringBuilder recentUninteractedWithNotificationsWhere();
}
