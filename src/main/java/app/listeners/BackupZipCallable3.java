/*
 * Builds a zip backup on external storage from two sources: the app's photo folder and the
 * directory that holds the myremindDB database. Any earlier archive is removed first. Each source
 * folder that exists is added with deflate compression, and the activity is told when zipping
 * finishes. The outcome is written into the caller's map under "RESULT" as "0" for success or "-1"
 * for failure, and that same map is returned.
 */
package app.listeners;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;

public final class BackupZipCallable3 implements Callable {

    public final BackupActivity activity;

    public final HashMap resultMap;

    public BackupZipCallable3(BackupActivity backupActivity, HashMap hashMap) {
        this.activity = backupActivity;
        this.resultMap = hashMap;
    }

    @Override
    public final Object call() {
        // The parent of the database file is taken, so the whole database directory is archived,
        // including any companion files beside myremindDB.
        String databasePath = this.activity.getDatabasePath("myremindDB").getParent();
        String photoPath = "/data/data/" + this.activity.getPackageName() + "/photo";
        String backupDir = Environment.getExternalStorageDirectory() + "/RemindData";
        File file = new File(backupDir);
        // The backup folder is created on first use so the archive can be written into it.
        if (!file.exists()) {
            file.mkdirs();
        }
        int resultCode = 0;
        try {
            File backupFile = new File(backupDir + "/backup");
            // Deleting an earlier archive means the new zip starts empty instead of adding entries
            // to the previous backup.
            if (backupFile.isFile()) {
                backupFile.delete();
            }
            ZipFile zipFile = new ZipFile(backupDir + "/backup");
            ZipParameters zipParameters = new ZipParameters();
            // deflate, medium compression
            zipParameters.setCompressionMethod(8);
            zipParameters.setCompressionLevel(5);
            // A missing photo or database folder is skipped rather than treated as an error, so
            // the archive can hold only one folder.
            if (new File(photoPath).isDirectory()) {
                zipFile.addFolder(photoPath, zipParameters);
            }
            if (new File(databasePath).isDirectory()) {
                zipFile.addFolder(databasePath, zipParameters);
            }
            // The success message is sent only if every zip step above completed without throwing.
            this.activity.sendMsg(this.activity.getString(R.string.zip_msg));
        } catch (Exception e) {
            Log.e("myLog", "-->" + e);
            resultCode = -1;
        }
        // The result is stored as a string, so callers must compare it with "0" or "-1" and not
        // with an int.
        this.resultMap.put("RESULT", "" + resultCode);
        return this.resultMap;
    }
}
