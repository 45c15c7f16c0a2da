/*
 * call first unpacks every zip entry whose path stays inside a staging "restore" folder in the
 * app's data directory. Then, for databases and for photos alike, it copies each staged file into
 * the live folder under a temporary suffix, deletes that folder's other plain files, and renames
 * the copies into place. Progress text goes to activity.sendMsg throughout. The "uri" mode first
 * copies the backup to a temp file and removes that copy and matching cache files afterwards. The
 * final code is stored as a string in resultMap.
 */
package app.listeners;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.util.LogUtil;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/**
 * Restores a zipped backup into the app's databases and photo folders, reading it from
 * backupFileName under the external files dir ("external") or from activity.pendingUri ("uri"). Any
 * other mode touches no files and reports 0. The outcome goes into resultMap under "RESULT".
 */
public final class RestoreBackupTask implements Callable
{
    public final BackupActivity activity;
    public final String         mode;
    /**
     * Caller-supplied map that call fills and returns; "RESULT" holds the code as a decimal string
     * such as "0" or "-2".
     */
    public final HashMap        resultMap;

    // Restored files are first copied under their name plus this suffix, then renamed into place.
    private static final String RESTORING_SUFFIX = ".restoring";

    /**
     * Runs the whole restore and always returns resultMap. The labeled block lets the uri branch
     * jump straight to storing the result when extraction fails.
     */
    @Override
    public final Object call()
    {
        // Throws NullPointerException before any file is touched when no activity was given.
        Objects.requireNonNull(this.activity);
        // 0: done, -1: restore failed, -2: backup file missing, -3: uri could not be resolved
        int result;
        // A break out of this block skips every remaining step and lands on the resultMap write.
        restore:
        {
            if (ReminderUtils.nvl(this.mode).equals("external")) {
                this.activity.sendMsg(this.activity.getString(R.string.zip_standby));
                String fileName = this.activity.backupFileName;
                String externalDir = this.activity.getExternalFilesDir(null).getAbsolutePath();
                // Staging paths under /data/data/<package>: restore/databases and restore/photo
                // mirror the layout expected inside the zip.
                String restoreDir = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/restore");
                String restoreDbDir = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/restore/databases");
                String restorePhotoDir = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/restore/photo");
                // The live database folder is the parent of the myremindDB database file.
                String dbDir = this.activity.getDatabasePath("myremindDB").getParent();
                String photoDir = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/photo");
                File restoreDirFile = new File(restoreDir);
                // The staging folder is created before extraction, since extractFile writes into
                // it.
                if (!restoreDirFile.exists()) {
                    restoreDirFile.mkdirs();
                }
                if (new File(LogUtil.concat(externalDir, "/", fileName)).isFile()) {
                    // Preset to -1, so an exception anywhere in this try is swallowed by the empty
                    // catch and leaves -1; only reaching the end gives 0.
                    result = -1;
                    try {
                        ZipFile zipFile = new ZipFile(externalDir + "/" + fileName);
                        List fileHeaders = zipFile.getFileHeaders();
                        int index = 0;
                        while (index < fileHeaders.size()) {
                            FileHeader fileHeader = (FileHeader) fileHeaders.get(index);
                            String message = this.activity.getString(R.string.unzip_msg);
                            // The index is bumped before the message is built, so progress reads 1
                            // / N through N / N; a 3-entry zip shows "1 / 3", "2 / 3" and "3 / 3".
                            index++;
                            this.activity.sendMsg(message + "\n\n" + index + " / " + fileHeaders.size());
                            // Entries that would resolve outside restoreDir are skipped but still
                            // counted in the progress text; an IOException from the check ends in
                            // the catch with -1.
                            if (isWithinDir(restoreDir, fileHeader.getFileName())) {
                                zipFile.extractFile(fileHeader, restoreDir);
                            }
                        }
                        File restoredDbDir = new File(restoreDbDir);
                        // listFiles returns null when the zip had no databases folder; the live
                        // database files are then left as they are.
                        if (restoredDbDir.listFiles() != null) {
                            File targetDbDir = new File(dbDir);
                            if (!targetDbDir.exists()) {
                                targetDbDir.mkdirs();
                            }
                            File[] files = restoredDbDir.listFiles();
                            for (int i = 0; i < files.length; i++) {
                                // The suffix keeps the new copies safe from the deletion pass
                                // below, which removes every plain file without it; each staged
                                // file is deleted once copied.
                                this.activity.fileCopy(files[i].getAbsolutePath(), dbDir + "/" + files[i].getName() + RESTORING_SUFFIX);
                                files[i].delete();
                            }
                            File oldDbDir = new File(dbDir);
                            if (oldDbDir.listFiles() != null) {
                                File[] oldFiles = oldDbDir.listFiles();
                                for (int i = 0; i < oldFiles.length; i++) {
                                    // Only plain files lacking the suffix are deleted; subfolders
                                    // in the live folder are untouched.
                                    if (oldFiles[i].isFile() && !oldFiles[i].getName().endsWith(RESTORING_SUFFIX)) {
                                        oldFiles[i].delete();
                                    }
                                }
                            }
                            commitRestored(dbDir);
                        }
                        File restoredPhotoDir = new File(restorePhotoDir);
                        if (restoredPhotoDir.listFiles() != null) {
                            File targetPhotoDir = new File(photoDir);
                            if (!targetPhotoDir.exists()) {
                                targetPhotoDir.mkdirs();
                            }
                            File[] files = restoredPhotoDir.listFiles();
                            int i = 0;
                            while (i < files.length) {
                                // Same suffix-copy scheme as the databases; here progress is
                                // reported after each file, as i / total.
                                this.activity.fileCopy(files[i].getAbsolutePath(), photoDir + "/" + files[i].getName() + RESTORING_SUFFIX);
                                files[i].delete();
                                String message = this.activity.getString(R.string.file_copy_msg);
                                i++;
                                this.activity.sendMsg(message + "\n\n" + i + " / " + files.length);
                            }
                            File oldPhotoDir = new File(photoDir);
                            if (oldPhotoDir.listFiles() != null) {
                                File[] oldFiles = oldPhotoDir.listFiles();
                                for (int j = 0; j < oldFiles.length; j++) {
                                    if (oldFiles[j].isFile() && !oldFiles[j].getName().endsWith(RESTORING_SUFFIX)) {
                                        oldFiles[j].delete();
                                    }
                                }
                            }
                            commitRestored(photoDir);
                        }
                        // File.delete removes a directory only when it is empty. The two
                        // subfolders go first, emptied by the copy loops, and restoreDir last; any
                        // other extracted file keeps restoreDir in place.
                        File restoreDbFile = new File(restoreDbDir);
                        if (restoreDbFile.exists()) {
                            restoreDbFile.delete();
                        }
                        File restorePhotoFile = new File(restorePhotoDir);
                        if (restorePhotoFile.exists()) {
                            restorePhotoFile.delete();
                        }
                        File restoreFile = new File(restoreDir);
                        if (restoreFile.exists()) {
                            restoreFile.delete();
                        }
                        result = 0;
                    } catch (Exception e) {}
                } else {
                    result = -2;
                }
            } else if (!ReminderUtils.nvl(this.mode).equals("uri")) {
                result = 0;
            } else {
                this.activity.sendMsg(this.activity.getString(R.string.zip_standby));
                // The picked backup is copied to this fixed file in the app's data folder, and the
                // zip is opened from that copy.
                String tempPath = LogUtil.appendPackagePath(this.activity, new StringBuilder().append("/data/data/"), "/restoreBackupFile");
                String restoreDir = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/restore");
                String restoreDbDir = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/restore/databases");
                String restorePhotoDir = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/restore/photo");
                String dbDir = this.activity.getDatabasePath("myremindDB").getParent();
                String photoDir = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/photo");
                File restoreDirFile = new File(restoreDir);
                if (!restoreDirFile.exists()) {
                    restoreDirFile.mkdirs();
                }
                File backupFile = this.activity.uriToFile(this.activity.pendingUri);
                if (backupFile == null) {
                    result = -3;
                } else if (backupFile.isFile()) {
                    File tempFile = new File(tempPath);
                    this.activity.realFileCopy(backupFile, tempFile);
                    try {
                        ZipFile zipFile = new ZipFile(tempPath);
                        List fileHeaders = zipFile.getFileHeaders();
                        int index = 0;
                        while (index < fileHeaders.size()) {
                            FileHeader fileHeader = (FileHeader) fileHeaders.get(index);
                            String message = this.activity.getString(R.string.unzip_msg);
                            index++;
                            this.activity.sendMsg(message + "\n\n" + index + " / " + fileHeaders.size());
                            if (isWithinDir(restoreDir, fileHeader.getFileName())) {
                                zipFile.extractFile(fileHeader, restoreDir);
                            }
                        }
                        // Extraction succeeded; -1 stays as the outcome unless the install try
                        // below finishes.
                        result = -1;
                    } catch (Exception e) {
                        result = -1;
                        // After a failed extraction, the temp copy and cache cleanup below are
                        // skipped.
                        break restore;
                    }
                    // Installs the staged files in the same order as the external branch; a
                    // failure here leaves -1 but still falls through to the cleanup.
                    try {
                        File restoredDbDir = new File(restoreDbDir);
                        if (restoredDbDir.listFiles() != null) {
                            File targetDbDir = new File(dbDir);
                            if (!targetDbDir.exists()) {
                                targetDbDir.mkdirs();
                            }
                            File[] files = restoredDbDir.listFiles();
                            for (int i = 0; i < files.length; i++) {
                                this.activity.fileCopy(files[i].getAbsolutePath(), dbDir + "/" + files[i].getName() + RESTORING_SUFFIX);
                                files[i].delete();
                            }
                            File oldDbDir = new File(dbDir);
                            if (oldDbDir.listFiles() != null) {
                                File[] oldFiles = oldDbDir.listFiles();
                                for (int i = 0; i < oldFiles.length; i++) {
                                    if (oldFiles[i].isFile() && !oldFiles[i].getName().endsWith(RESTORING_SUFFIX)) {
                                        oldFiles[i].delete();
                                    }
                                }
                            }
                            commitRestored(dbDir);
                        }
                        File restoredPhotoDir = new File(restorePhotoDir);
                        if (restoredPhotoDir.listFiles() != null) {
                            File targetPhotoDir = new File(photoDir);
                            if (!targetPhotoDir.exists()) {
                                targetPhotoDir.mkdirs();
                            }
                            File[] files = restoredPhotoDir.listFiles();
                            int i = 0;
                            while (i < files.length) {
                                this.activity.fileCopy(files[i].getAbsolutePath(), photoDir + "/" + files[i].getName() + RESTORING_SUFFIX);
                                files[i].delete();
                                String message = this.activity.getString(R.string.file_copy_msg);
                                i++;
                                this.activity.sendMsg(message + "\n\n" + i + " / " + files.length);
                            }
                            File oldPhotoDir = new File(photoDir);
                            if (oldPhotoDir.listFiles() != null) {
                                File[] oldFiles = oldPhotoDir.listFiles();
                                for (int j = 0; j < oldFiles.length; j++) {
                                    if (oldFiles[j].isFile() && !oldFiles[j].getName().endsWith(RESTORING_SUFFIX)) {
                                        oldFiles[j].delete();
                                    }
                                }
                            }
                            commitRestored(photoDir);
                        }
                        File restoreDbFile = new File(restoreDbDir);
                        if (restoreDbFile.exists()) {
                            restoreDbFile.delete();
                        }
                        File restorePhotoFile = new File(restorePhotoDir);
                        if (restorePhotoFile.exists()) {
                            restorePhotoFile.delete();
                        }
                        File restoreFile = new File(restoreDir);
                        if (restoreFile.exists()) {
                            restoreFile.delete();
                        }
                        result = 0;
                    } catch (Exception e) {}
                    try {
                        // The temp copy is removed whether or not the install succeeded; the
                        // delete outcome is only logged.
                        if (tempFile.isFile()) {
                            Log.d("myLog", "11-->" + tempFile.delete());
                        }
                    } catch (Exception e) {}
                    // remove leftover temporary backup copies from the cache directory
                    try {
                        // Deletes files in the app cache folder whose names contain the fixed
                        // marker. A missing folder makes listFiles return null, and the resulting
                        // exception is swallowed.
                        String cacheDir = "/data/data/" + this.activity.getPackageName() + "/cache";
                        for (File cacheFile : new File(cacheDir).listFiles()) {
                            if (ReminderUtils.nvl(cacheFile.getName()).indexOf("rebornBackupTemp7280") > -1) {
                                Log.d("myLog", "22-->" + cacheFile.delete());
                            }
                        }
                    } catch (Exception e) {}
                } else {
                    result = -2;
                }
            }
        }
        // Every path through the block assigns result before this line, so the map always gets a
        // code.
        this.resultMap.put("RESULT", "" + result);
        return this.resultMap;
    }

    /**
     * Resolves both paths canonically, which collapses ".." segments. Base /data/data/p/restore
     * with "databases/a.db" passes, while "../photo/a" resolves to /data/data/p/photo/a and is
     * rejected. Adding the separator stops a sibling such as restore2 from matching the prefix,
     * and a null name returns false.
     */
    private static boolean isWithinDir(String baseDir, String entryName) throws IOException
    {
        if (entryName == null) {
            return false;
        }
        String basePath = new File(baseDir).getCanonicalPath();
        String entryPath = new File(basePath, entryName).getCanonicalPath();
        return entryPath.equals(basePath) || entryPath.startsWith(basePath + File.separator);
    }

    /** Renames each suffixed copy in dir to its final name. */
    private static void commitRestored(String dir)
    {
        // Returns quietly when dir does not exist or cannot be listed.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName();
            if (f.isFile() && name.endsWith(RESTORING_SUFFIX)) {
                // Strips the 10-character suffix, so "myremindDB.restoring" becomes "myremindDB";
                // the renameTo result is not checked.
                f.renameTo(new File(dir, name.substring(0, name.length() - RESTORING_SUFFIX.length())));
            }
        }
    }

    public RestoreBackupTask(final BackupActivity activity, final String mode,
        final HashMap resultMap)
    {
        this.activity = activity;
        this.mode = mode;
        this.resultMap = resultMap;
    }
}
