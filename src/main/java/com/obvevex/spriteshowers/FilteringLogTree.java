package com.obvevex.spriteshowers;

import android.util.Log;
import timber.log.Timber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilteringLogTree extends Timber.DebugTree {

    // Only priorities from 6 (error) upwards are logged.
    @Override
    public boolean isLoggable(@Nullable String tag, int priority) {
        return priority >= Log.ERROR;
    }

    @Override
    public void log(int priority,  @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        // Rechecks isLoggable so messages below priority 6 never reach super.log, whichever path calls log.
        if (this.isLoggable(tag, priority)) {
            super.log(priority, tag, message, t);
        }

    }

    @NotNull
    @Override
    public String createStackElementTag( @NotNull StackTraceElement element) {
        // Appends the line number, for example ":42"; it is negative when unavailable.
        return super.createStackElementTag(element) + ":" + element.getLineNumber();
    }
}
