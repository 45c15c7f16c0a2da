/*
 * Builds a zip archive of the app's photo folder and its database folder for the backup screen, as
 * a Callable whose return value is the shared result map. call() works out three directories,
 * makes sure the files directory exists, removes any earlier archive, adds each source folder that
 * is present, and then sends the activity a message. The outcome is stored in the map under
 * "RESULT": "0" on success, or "-1" if any exception is thrown.
 */
package app.listeners;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.util.LogUtil;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;

public final class BackupZipTask implements Callable {
    public final BackupActivity activity;
    public final HashMap resultMap;

    @Override
    public final Object call() {
        BackupActivity activity = this.activity;
        HashMap resultMap = this.resultMap;
        Objects.requireNonNull(activity);
        // Taking the parent of the database file path archives the whole directory that holds the
        // database.
        String dir_database = activity.getDatabasePath("myremindDB").getParent();
        String dir_photo = LogUtil.buildPath(activity, LogUtil.newBuilder("/data/data/"), "/photo");
        String filedir = LogUtil.buildPath(activity, LogUtil.newBuilder("/data/data/"), "/files");
        File file = new File(filedir);
        // mkdirs() gives the archive a place to be written; its boolean result is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }

        int result;
        try {
            File backupFile = new File(filedir + "/rebornBackup");
            // Removing the old archive first means the new archive starts empty instead of adding
            // folders to the previous backup.
            if (backupFile.isFile()) {
                backupFile.delete();
            }

            ZipFile zipFile = new ZipFile(filedir + "/rebornBackup");
            ZipParameters parameters = new ZipParameters();
            // Method 8 is the zip format's deflate method; level 5 sits between the fastest and
            // the strongest deflate settings.
            parameters.setCompressionMethod(8);
            parameters.setCompressionLevel(5);
            File photoDir = new File(dir_photo);
            // A source folder that is not a directory is skipped, not treated as an error.
            if(photoDir.isDirectory()) {
                zipFile.addFolder(dir_photo, parameters);
            }

            File databaseDir = new File(dir_database);
            if(databaseDir.isDirectory()) {
                zipFile.addFolder(dir_database, parameters);
            }

            activity.sendMsg(activity.getString(R.string.zip_msg));
            result = 0;
        } catch (Exception e) {
            result = -1;
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
        }

        // The code is stored as text, so callers read "0" or "-1" rather than an int.
        resultMap.put("RESULT", "" + result);
        return resultMap;
    }

    public BackupZipTask(BackupActivity activity, HashMap resultMap) {
        this.activity = activity;
        this.resultMap = resultMap;
    }
}
