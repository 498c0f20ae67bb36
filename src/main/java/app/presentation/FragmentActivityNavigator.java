/*
 * Launches an activity for a result from a fragment, so the result is delivered to that fragment's
 * onActivityResult rather than to its activity. The map's entries go onto the intent through
 * IntentExtras, and the two animation resources go through ActivityOptions.
 */
package app.presentation;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.managers.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.util.IntentExtras;

public final class FragmentActivityNavigator implements ActivityLauncher {
    public FragmentActivityNavigator( Fragment fragment) {
               Intrinsics.checkNotNullParameter(fragment, "fragment");

        this.fragment = fragment;
    }

    @Override
    public void startActivityFromFragment( Class clazz,  int code,  HashMap maps,  int enterAnim,  int exitAnim) {
               Intrinsics.checkNotNullParameter(clazz, "clazz");
               Intrinsics.checkNotNullParameter(maps, "maps");

        // requireContext throws when the fragment is not attached, so this must only be called
        // while it is attached.
        Intent intent = new Intent(this.fragment.requireContext(), clazz);
        IntentExtras.putExtras(intent, maps);
        Context context = this.fragment.getContext();
        this.fragment.startActivityForResult(intent, code,
                ActivityOptions.makeCustomAnimation(context != null
                                ? context.getApplicationContext() : null, enterAnim, exitAnim)
                        .toBundle());
    }

    public final Fragment fragment;
}
