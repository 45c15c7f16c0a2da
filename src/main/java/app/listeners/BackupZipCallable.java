/*
 * Builds a zip backup of the app's photo folder and database folder in the external files
 * directory when run as a Callable. call() works out the three paths, creates the output directory
 * if needed and writes the archive. It reports through the caller's map: key RESULT holds "0" on
 * success, or "-1" if any step inside the try threw.
 */
package app.listeners;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

public final class BackupZipCallable implements Callable {
    public final BackupActivity activity;
    /**
     * Map supplied by the caller and returned from call(), so the caller reads RESULT from the
     * same object it passed in.
     */
    public final HashMap result;

    @Override
    public final Object call() {
        BackupActivity backupActivity = this.activity;
        HashMap hashMap = this.result;
        String dbPath = backupActivity.getDatabasePath("myremindDB").getParent();
        String photoPath = LogUtil.buildPath(backupActivity, LogUtil.newBuilder("/data/data/"), "/photo");
        String absolutePath = backupActivity.getExternalFilesDir(null).getAbsolutePath();
        File file = new File(absolutePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        int resultCode = 0;
        try {
            // Any leftover archive is deleted first, so zip4j starts a new file instead of adding
            // entries to the previous backup.
            File backupFile = new File(absolutePath + "/rebornBackup");
            if (backupFile.isFile()) {
                backupFile.delete();
            }
            ZipFile zipArchive = new ZipFile(absolutePath + "/rebornBackup");
            ZipParameters zipParameters = new ZipParameters();
            // Both settings apply to each addFolder call below, so both folders are compressed the
            // same way.
            zipParameters.setCompressionMethod(8);
            zipParameters.setCompressionLevel(5);
            // Each folder is added only if it exists as a directory, so a missing photo folder
            // still yields a database-only backup.
            if (new File(photoPath).isDirectory()) {
                zipArchive.addFolder(photoPath, zipParameters);
            }
            if (new File(dbPath).isDirectory()) {
                zipArchive.addFolder(dbPath, zipParameters);
            }
            // The message is sent only after both folder additions ran without throwing.
            backupActivity.sendMsg(backupActivity.getString(R.string.zip_msg));
        } catch (Exception e) {
            LogUtil.logError(e, LogUtil.newBuilder("-->"), "myLog");
            resultCode = -1;
        }
        hashMap.put("RESULT", resultCode + "");
        return hashMap;
    }

    public BackupZipCallable(BackupActivity backupActivity, HashMap hashMap) {
        this.activity = backupActivity;
        this.result = hashMap;
    }
}
