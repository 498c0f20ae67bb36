package app.managers;

import android.app.PendingIntent;

/** Posts a notification that opens the given intent (app.presentation.NotificationHelper). */
public interface NotificationHelper {
    void showNotification(int id, String title, String content, PendingIntent intent);
}
