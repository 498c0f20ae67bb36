/*
 * Registers the app's notification channel when an instance is created, and posts notifications
 * that have a title, text, tap action and the app's logo icons. On Android 8.0 and later a channel
 * has to exist before its notifications can appear. Creating a channel again with the same id
 * keeps the existing channel and the user's settings for it. showNotification builds the
 * notification with NotificationCompat and posts it under the caller's id, so reusing an id
 * replaces the earlier notification.
 */
package app.presentation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.obvevex.spriteshowers.R

class NotificationHelper(val context: Context) : app.managers.NotificationHelper {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mChannel = NotificationChannel(
                context.getString(R.string.channel_id),
                context.getString(R.string.channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            mChannel.description = context.getString(R.string.channel_description)
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    override fun showNotification(id: Int, title: String, content: String, intent: PendingIntent) {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The large-icon bitmap is decoded from resources again on every call.
        val bitmap = (BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo_droplet))

        val mBuilder =
            NotificationCompat.Builder(context.applicationContext, "default")
        mBuilder.setContentTitle(title)
        mBuilder.setContentText(content)
        mBuilder.setContentIntent(intent)
        mBuilder.setLargeIcon(bitmap)
        mBuilder.setSmallIcon(R.drawable.ic_logo_droplet_white)
        mNotificationManager.notify(id, mBuilder.build())
    }
}
