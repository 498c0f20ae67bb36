/*
 * A Room migration step that logs its version range, starts the repository's asynchronous table
 * reset and then copies the bundled sprite.sqlite asset into the app's database folder. The
 * SupportSQLiteDatabase passed to migrate is only null-checked; the work goes through the
 * repository and its Companion.
 */
package app.presentation;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

public final class SchemaMigration extends Migration {
    public final int startVersion;
    public final int endVersion;
    public final SpriteRepository repository;

    public SchemaMigration(int startVersion, int endVersion, SpriteRepository repository) {
        super(startVersion, endVersion);
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.repository = repository;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        AppLogger.INSTANCE.debug("Migrating DB from " + startVersion + " to " + endVersion);
        // Returns before the reset runs, so the copy below starts without waiting for it to
        // finish.
        repository.runSemiDestructiveMigration();
        // Copy updated database from assets
        SpriteRepository.Companion.copyDatabaseFromAssets(repository.getContext());
    }
}
