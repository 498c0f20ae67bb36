/*
 * Schedules, cancels and shows filter reminder notifications for an installed product.
 * scheduleNotifications first cancels the product's earlier alarms, then sets one exact wake-up
 * alarm for each day offset in filterMessages that gives a positive day count and a future time.
 * Each alarm carries the product and its message resource as extras and points back at this
 * receiver. When an alarm fires, onReceive reads the product from the extras and posts a
 * notification that opens MainActivity. Alarm request codes and notification ids come from the
 * product's status, so products with the same status share them.
 */
package com.obvevex.spriteshowers.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import com.obvevex.spriteshowers.R
import com.obvevex.spriteshowers.activities.MainActivity
import androidx.core.app.NotificationCompat
import app.product.InstalledProduct
import utils.toDate
import java.util.Calendar

class NotificationReceiver : BroadcastReceiver() {

    /**
     * Day offsets relative to the filter life count, each mapped to its notification message.
     */
    val filterMessages = hashMapOf(
        -28 to R.string.notification_filter_before_28_days,
        -14 to R.string.notification_filter_before_14_days,
        0 to R.string.notification_filter_expired,
        +14 to R.string.notification_filter_after_14_days
    )

    fun scheduleNotifications(context: Context, addedProduct: InstalledProduct) {
        cancelAlarms(context, addedProduct)
        for (message in filterMessages) {
            val calendarNow = Calendar.getInstance()
            // The offset is added to filterLifeCount to give days after installation; for example,
            // a 90-day life gives days 62, 76, 90 and 104.
            val dateToUse = message.key + addedProduct.filterLifeCount

            val calendarTimeExpire = Calendar.getInstance().apply {
                // The installation date must parse, because the !! throws otherwise.
                val parsedDate = addedProduct.dateInstalled.toDate()!!

                time = parsedDate
                add(Calendar.DAY_OF_YEAR, dateToUse)
            }

            // A non-positive day offset or a time already past gets no notification.
            if (dateToUse > 0 && calendarTimeExpire.after(calendarNow)) {
                val calendarTime = calendarTimeExpire.timeInMillis

                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                val notificationIntent = Intent(context, NotificationReceiver::class.java)
                val broadcast = Bundle().apply {
                    putParcelable("ADDED_PRODUCT", addedProduct)
                }
                notificationIntent.putExtra("extra_notification", broadcast)
                notificationIntent.putExtra("extra_notification_message", message.value)

                // The request code is 10000 plus status plus offset, so status 3 and offset -14
                // give 9989. FLAG_UPDATE_CURRENT makes a later schedule with the same code replace
                // the earlier extras.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    1_0000 + addedProduct.status + message.key,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // RTC_WAKEUP fires at wall-clock time and wakes the device.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendarTime, pendingIntent)

            }
        }
    }

    /**
     * Builds the same request codes as scheduleNotifications. PendingIntent matching ignores
     * extras, so this bare intent for the same receiver finds and cancels the alarms set there.
     */
    fun cancelAlarms(context: Context, addedProduct: InstalledProduct) {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager


        val notificationIntent = Intent(context, NotificationReceiver::class.java)

        for (message in filterMessages) {
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                1_0000 + addedProduct.status + message.key,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * A null context or intent, or a missing extra bundle, means no notification is shown.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        // extract our message from intent
        val broadcast: Bundle? = intent.getBundleExtra("extra_notification")
        broadcast?.let {

            // Intent that opens MainActivity
            val dashBoardIntent = Intent(context, MainActivity::class.java)
            // FLAG_ONE_SHOT lets this tap intent be sent only once.
            val contentIntent = PendingIntent.getActivity(
                context, 200, dashBoardIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )


            // The bundle must hold an InstalledProduct, because the !! throws otherwise.
            val addedProduct = it.getParcelable<InstalledProduct>("ADDED_PRODUCT")!!

            // build notification
            val contentInfo = context.getString(intent.getIntExtra("extra_notification_message", R.string.notification_filter_expired), addedProduct.filterLabel)

            // The message resource is formatted with the filter label and falls back to the
            // expired text when the extra is missing; the channel id comes from resources.
            val mBuilder = NotificationCompat.Builder(
                context.applicationContext, context.getString(R.string.channel_id)
            )
                .setContentTitle(addedProduct.filterLabel)
                .setContentText(contentInfo)
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(contentInfo)
                )
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_logo_droplet_white)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_logo_droplet
                    )
                )
                .setAutoCancel(true)


            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The id is 100 plus status, so a later notification for the same status replaces the
            // one on screen.
            mNotificationManager.notify(100 + addedProduct.status, mBuilder.build())

        }
    }

    companion object
}
