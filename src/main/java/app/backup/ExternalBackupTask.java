/*
 * Builds a zip archive named rebornBackup in the app's external files directory, holding the photo
 * folder and the folder that contains the myremindDB database. call() removes any earlier archive,
 * adds each folder that exists, and returns the status as a String: "0" on success, or "-1" after
 * logging any exception.
 */
package app.backup;

import android.util.Log;

import app.util.LogUtil;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import java.io.File;
import java.util.concurrent.Callable;

import kr.co.cysaria.myremind.receiver.AlarmReceiver;

public final class ExternalBackupTask implements Callable {

    public ExternalBackupTask(AlarmReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object call() {
        // databaseDir holds the databases folder and photoDir holds the photo folder. The archive
        // adds photoDir first.
        String databaseDir = this.receiver.context.getDatabasePath("myremindDB").getParent();
        String photoDir = LogUtil.concatPackagePath(this.receiver.context, LogUtil.builderOf("/data/data/"), "/photo");
        // getExternalFilesDir(null) gives the app's own directory on external storage, and mkdirs
        // creates it when it is absent.
        File filesDir = this.receiver.context.getExternalFilesDir(null);
        String backupDir = filesDir.getAbsolutePath();
        File backupFolder = new File(backupDir);
        boolean exists = backupFolder.exists();
        if (!exists) {
            backupFolder.mkdirs();
        }

        String prefix = "";


        int status;

        try {
            File Backup = new File(backupDir + "/rebornBackup");
            // A leftover archive is deleted first, because zip4j would otherwise add the folders
            // into the old file alongside its earlier entries.
            if (Backup.isFile()) {
                Backup.delete();
            }

            // Zip the photo and database folders into one backup file
            ZipFile zipArchive = new ZipFile(backupDir + "/rebornBackup");
            ZipParameters zipParameters = new ZipParameters();
            // Method 8 is the ZIP standard's deflate code.
            zipParameters.setCompressionMethod(8);
            zipParameters.setCompressionLevel(5);


            // A folder is added only when it exists as a directory. If neither exists, nothing is
            // added and status still becomes 0.
            if (new File(photoDir).isDirectory()) {
                zipArchive.addFolder(photoDir, zipParameters);
            }

            if (new File(databaseDir).isDirectory()) {
                zipArchive.addFolder(databaseDir, zipParameters);
            }
            status = 0;

        } catch (Exception err) {
            LogUtil.logWithPrefix(err, LogUtil.builderOf("-->"), "myLog");
            status = -1;

        }
        Log.d("myLog", "backup success q");
        // Concatenating with the empty prefix turns the int into a String, e.g. status -1 becomes
        // "-1".
        return prefix + status;
    }

    public final AlarmReceiver receiver;
}
