/*
 * Writes a zip archive named backup into the Remind7280 folder at the root of external storage.
 * The archive holds the photo folder and the folder that contains the myremindDB database. call()
 * deletes any earlier archive, adds each folder that exists with deflate compression, and returns
 * "0", or "-1" after logging an exception.
 */
package app.backup;

import android.os.Environment;
import android.util.Log;

import app.util.LogUtil;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import java.io.File;
import java.util.concurrent.Callable;

import kr.co.cysaria.myremind.receiver.AlarmReceiver;

public final class LocalBackupTask implements Callable {

    public LocalBackupTask(AlarmReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object call() {
        String databaseDir = this.receiver.context.getDatabasePath("myremindDB").getParent();
        String photoDir = LogUtil.concatPackagePath(this.receiver.context, LogUtil.builderOf("/data/data/"), "/photo");
        // The folder is created on first use, and later runs reuse it.
        String backupDir = Environment.getExternalStorageDirectory() + "/Remind7280";
        File backupFolder = new File(backupDir);
        boolean exists = backupFolder.exists();

        if (!exists) {
            backupFolder.mkdirs();
        }
        String prefix = "";


        int status;
        // The status starts as success, and only the catch block changes it to -1.
        status = 0;

        try {

            File Backup = new File(backupDir + "/backup");
            // Deleting the old file makes zip4j start a fresh archive instead of appending to the
            // previous one.
            if (Backup.isFile()) {
                Backup.delete();
            }

            // Zip the photo and database folders into one backup file
            ZipFile zipArchive = new ZipFile(backupDir + "/backup");
            ZipParameters zipParameters = new ZipParameters();
            zipParameters.setCompressionMethod(8);
            zipParameters.setCompressionLevel(5);


            if (new File(photoDir).isDirectory()) {
                zipArchive.addFolder(photoDir, zipParameters);
            }

            if (new File(databaseDir).isDirectory()) {
                zipArchive.addFolder(databaseDir, zipParameters);
            }


        } catch (Exception error) {

            LogUtil.logWithPrefix(error, LogUtil.builderOf("-->"), "myLog");
            status = -1;
        }

        Log.d("myLog", "backup success");
        // The empty prefix makes the result a String such as "0".
        return prefix + status;


    }

    public final AlarmReceiver receiver;
}
