/*
 * Saves a bundled asset as a PDF for the user and reports where it went. saveFile first secures
 * write access: from Android 10 on, any persisted folder permission counts, and without one a
 * dialog offers to open the system folder picker; below that, the storage write permission is
 * requested at runtime. copyAssetToDownloads then writes the asset into the first persisted folder
 * or the public Downloads directory. showDownloadNotification follows with a notification that
 * opens the file through a chooser, plus a snackbar. An IOException during the copy becomes an
 * error message through activityManager.
 */
package app.presentation;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.google.android.material.snackbar.Snackbar;
import com.obvevex.spriteshowers.R;

import app.permission.PermissionHelper;

import app.manager.ActivityManager;
import app.manager.AndroidFileManager;
import app.managers.NotificationHelper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

public final class PdfDownloader implements AndroidFileManager {

    public final AppCompatActivity activity;
    public final ActivityManager activityManager;
    public final NotificationHelper notificationManager;

    public PdfDownloader(
            AppCompatActivity activity,
            ActivityManager activityManager,
            NotificationHelper notificationManager
    ) {
        this.activity = activity;
        this.activityManager = activityManager;
        this.notificationManager = notificationManager;
    }

    /**
     * Opens the system folder picker; its result comes back to the activity's onActivityResult
     * with request code 301. Returns Unit so it can be passed as the dialog's callback.
     */
    private Unit requestFolderAccess() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        activity.startActivityForResult(intent, 301);
        return Unit.INSTANCE;
    }

    @Override
    public void saveFile(String assetFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Any persisted URI permission counts as access, not only one for a particular folder;
            // copyAssetToDownloads then writes into the first of them.
            boolean hasPermission = activity.getContentResolver()
                    .getPersistedUriPermissions()
                    .size() != 0;
            if (hasPermission) {
                copyAssetToDownloads(assetFile);
            } else {
                // Confirming the dialog launches the folder picker; this branch itself writes no
                // file.
                activityManager.showPositiveDialog(
                        R.string.app_name,
                        activityManager.getString(R.string.dialog_request_folder_permission),
                        R.string.mdtp_ok,
                        false,
                        this::requestFolderAccess
                );
            }
        } else {
            // The callback gets whether the storage write permission was granted; a refusal shows
            // the permission_denied message and writes nothing.
            PermissionHelper permissionHelper = new PermissionHelper(activity);
            permissionHelper.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    (granted) -> {
                        if (granted) {
                            copyAssetToDownloads(assetFile);
                        } else {
                            activityManager.showError(
                                    activityManager.getString(R.string.permission_denied)
                            );
                        }
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    public final void showDownloadNotification(Uri dest, String fileName) {
        String channelId = activity.getString(R.string.file_download);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URI is shared with read permission granted to the receiving app, and the chooser
        // lets the user pick which app opens it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(dest, activity.getString(R.string.pdf_mime_type));
        intent = Intent.createChooser(intent, activity.getString(R.string.open_with));
        // FLAG_CANCEL_CURRENT drops an earlier pending intent with the same request code 0, so the
        // notification opens the newest file; FLAG_IMMUTABLE keeps the receiver from changing the
        // intent.
        PendingIntent pending = PendingIntent.getActivity(
                activity.getApplicationContext(),
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        notificationManager.showNotification(1, channelId, fileName, pending);

        // A long snackbar on the activity's content root confirms the download as well.
        View contentView = activity.findViewById(android.R.id.content);
        Snackbar.make(
                contentView,
                R.string.file_download_success,
                Snackbar.LENGTH_LONG
        ).show();
    }

    public final void copyAssetToDownloads(String assetFile) {
        try {
            AssetManager asset = activity.getAssets();
            // The saved name is the asset's name without its extension, plus ".pdf".
            String fileName = FilesKt.getNameWithoutExtension(new File(assetFile)) + ".pdf";
            Uri dest;
            // From Android 10 the file is created in the first persisted folder tree; for example,
            // an asset docs/guide.v2.html is saved there as guide.v2.pdf, since only the text
            // after the last dot is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                DocumentFile documentFile = DocumentFile.fromTreeUri(
                        activity,
                        activity.getContentResolver().getPersistedUriPermissions().get(0).getUri()
                );
                DocumentFile pdfFile;
                if (documentFile != null) {
                    pdfFile = documentFile.createFile("application/pdf", fileName);
                } else {
                    pdfFile = null;
                }
                // A missing tree or a failed createFile goes to the IOException handler below.
                if (pdfFile == null || (dest = pdfFile.getUri()) == null) {
                    throw new IOException();
                }
            } else {
                // A content URI of the app's FileProvider, as a file URI may not leave the app.
                dest = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                        new File(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                        .getAbsolutePath() + "/" + fileName
                        )
                );
            }
            // The nested try blocks match Kotlin's use: each stream is closed in finally, and a
            // failure while closing is added as suppressed to an exception already thrown instead
            // of replacing it.
            InputStream inputStream = asset.open(assetFile);
            Closeable closeable = inputStream;
            Throwable input = null;
            try {
                InputStream input2 = (InputStream) closeable;
                // The whole asset is read into one buffer, to its end.
                byte[] bytes = ByteStreamsKt.readBytes(input2);
                // openOutputStream may return null, in which case no bytes are written.
                Closeable closeable2 = activity.getContentResolver().openOutputStream(dest);
                Throwable output = null;
                try {
                    OutputStream output2 = (OutputStream) closeable2;
                    if (output2 != null) {
                        output2.write(bytes);
                    }
                } catch (Throwable th2) {
                    output = th2;
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(closeable2, output);
                }
            } catch (Throwable th3) {
                input = th3;
                throw th3;
            } finally {
                CloseableKt.closeFinally(closeable, input);
            }
            // Reached only when neither the read, the write nor closing either stream threw.
            showDownloadNotification(dest, fileName);
        } catch (IOException ex) {
            String localizedMessage = ex.getLocalizedMessage();
            // An IOException without a message shows the general one.
            activityManager.showError(localizedMessage != null ? localizedMessage
                    : activity.getString(R.string.file_download_failed));
        }
    }
}
