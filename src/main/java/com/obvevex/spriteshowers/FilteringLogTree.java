package com.obvevex.spriteshowers;

import fb.a_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilteringLogTree extends a_2.a_3 {

    // Only priorities from 6 (error) upwards are logged.
    @Override
    public boolean h(@Nullable String tag, int priority) {
        return priority >= 6;
    }

    @Override
    public void i(int priority,  @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        // Rechecks h so messages below priority 6 never reach super.i, whichever path calls i.
        if (this.h(tag, priority)) {
            super.i(priority, tag, message, t);
        }

    }

    @NotNull
    @Override
    public String k( @NotNull StackTraceElement element) {
        // Appends the line number, for example ":42"; it is negative when unavailable.
        return super.k(element) + ":" + element.getLineNumber();
    }
}
