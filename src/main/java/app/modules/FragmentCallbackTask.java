package app.modules;

import androidx.fragment.app.Fragment;

import app.managers.ActivityLauncher;
import app.presentation.FragmentActivityNavigator;

/** Provides the launcher whose results come back to the fragment. */
public final class FragmentCallbackTask {
    private final Fragment fragment;

    public FragmentCallbackTask(Fragment fragment) {
        this.fragment = fragment;
    }

    public ActivityLauncher activityLauncher() {
        return new FragmentActivityNavigator(fragment);
    }
}
