/*
 * Builds managers that need only a context, and always keeps the application context of whatever
 * context it is given. Preferences and network managers are new on each call. The data repository
 * is a static that all instances share.
 */
package app.modules;

import android.content.Context;

import app.database.product.SpriteDbHelper;
import app.manager.DataManager;
import app.presentation.PreferenceStore;
import app.presentation.SpriteRepository;
import app.presentation.WarrantyApiClient;
import managers.AndroidNetworkManager;
import prefs.SharedPrefManager;

/** Provides the managers that need only a context; the repository is one for the whole app. */
public final class ContextTask {
    private static SpriteRepository repository;
    private final Context context;

    public ContextTask(Context context) {
        this.context = context.getApplicationContext();
    }

    public DataManager dataManager() {
        // The class lock keeps two threads from each building a repository at the same time.
        synchronized (ContextTask.class) {
            // The repository is rebuilt, with a new SpriteDbHelper, only when none exists or it
            // holds a different application context; otherwise every call returns the same
            // instance.
            if (repository == null || repository.context != context) {
                repository = new SpriteRepository(context, new SpriteDbHelper(context));
            }
            return repository;
        }
    }

    public SharedPrefManager sharedPrefManager() {
        return new PreferenceStore(context);
    }

    public AndroidNetworkManager networkManager() {
        return new WarrantyApiClient(context);
    }
}
