/*
 * Builds the managers that act on one screen from the single Activity it holds; each call returns
 * a new instance.
 */
package app.modules;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.manager.ActivityManager;
import app.manager.AddFilterManager;
import app.manager.AndroidFileManager;
import app.presentation.ActivityNavigator;
import app.presentation.DialogNavigator;
import app.presentation.NotificationHelper;
import app.presentation.PdfDownloader;

/** Provides the managers that act on one screen. */
public final class ActivityTask {
    private final Activity activity;

    public ActivityTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * The cast needs the activity to be an AppCompatActivity, or it throws ClassCastException;
     * fileManager has the same cast.
     */
    public ActivityManager activityManager() {
        return new DialogNavigator((AppCompatActivity) activity);
    }

    public AddFilterManager addFilterManager() {
        return new ActivityNavigator(activity);
    }

    /**
     * The downloader uses whatever ActivityManager the caller passes, plus a new
     * NotificationHelper built on the activity.
     */
    public AndroidFileManager fileManager(ActivityManager activityManager) {
        return new PdfDownloader((AppCompatActivity) activity, activityManager, new NotificationHelper(activity));
    }
}
