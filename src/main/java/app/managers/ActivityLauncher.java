package app.managers;

import java.util.HashMap;

/** Starts a screen for a result that a fragment receives (FragmentActivityNavigator). */
public interface ActivityLauncher {
    void startActivityFromFragment(Class clazz, int code, HashMap maps, int enterAnim, int exitAnim);
}
