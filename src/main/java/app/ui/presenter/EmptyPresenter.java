/*
 * Holds a presenter with no behaviour of its own. It rejects null dependencies with an exception,
 * keeps them in public fields and otherwise relies entirely on BaseViewModel.
 */
package app.ui.presenter;

import kotlin.jvm.internal.Intrinsics;
import app.manager.ActivityManager;
import prefs.SharedPrefManager;

public final class EmptyPresenter extends BaseViewModel {
    public final ActivityManager navigator;
    public final SharedPrefManager sharedPrefManager;

    public EmptyPresenter(ActivityManager am, SharedPrefManager spm) {
        super(am, spm);
        Intrinsics.checkNotNullParameter(am, "am");
        Intrinsics.checkNotNullParameter(spm, "spm");
        navigator = am;
        sharedPrefManager = spm;
    }
}
