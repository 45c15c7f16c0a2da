/*
 * Restores a backup zip. It extracts each entry that resolves inside the app's restore folder. It
 * then moves the databases and photo subfolders into the live database and photo directories and
 * records a status code in the shared results map. Each move copies files under a temporary
 * suffix, deletes the old plain files and renames the copies into place, so old files go only
 * after the copy loop ends. Progress text goes to the activity through sendMsg. The activity's
 * backupFileName and backupRootPath must be set before call() runs.
 */
package app.listeners;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public final class BackupRestoreTask implements Callable {
    public final BackupActivity activity;

    /**
     * Caller-supplied map that call() fills with the "RESULT" code and then returns, so the caller
     * can read it from either place.
     */
    public final HashMap results;

    // Restored files are first copied under their name plus this suffix, then renamed into place.
    private static final String RESTORING_SUFFIX = ".restoring";

    // 백업 zip 파일을 풀어 DB와 사진 폴더로 복구하고 결과 코드를 "RESULT"에 담는다
    @Override
    public final Object call() {
        // Sent before any path check, so this message appears even when the backup file is
        // missing.
        this.activity.sendMsg(this.activity.getString(R.string.zip_standby));

        // Stays -1 if anything below throws, because the catch is empty. It becomes 0 only when
        // every step finishes, and -2 when the backup path is not a regular file.
        int resultCode = -1;
        String filePath = this.activity.backupFileName;
        String rootPath = this.activity.backupRootPath;
        String unZipAll = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/restore");
        String unzipTargetDB = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/restore/databases");
        String unzipTargetPhoto = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/restore/photo");
        // Restored database files go into the folder that holds myremindDB, beside the live
        // database.
        String targetPathDB = this.activity.getDatabasePath("myremindDB").getParent();
        String targetPathPhoto = LogUtil.appendPackagePath(this.activity, LogUtil.newBuilder("/data/data/"), "/photo");

        File zipFiles = new File(unZipAll);
        if (!zipFiles.exists()) {
            zipFiles.mkdirs();
        }

        File checkFile = new File(LogUtil.concat(rootPath, "/", filePath));
        // A missing path or a directory counts as not a file, gives -2 and skips extraction.
        if (checkFile.isFile()) {
            try {
                ZipFile zipArchive = new ZipFile(rootPath + "/" + filePath);
                List fileHeaderList = zipArchive.getFileHeaders();

                for (int i = 0; i < fileHeaderList.size(); i++) {
                    FileHeader fileHeader = (FileHeader) fileHeaderList.get(i);

                    // Progress counts from 1. For example, header i = 2 of 10 shows "3 / 10".
                    this.activity.sendMsg(this.activity.getString(R.string.unzip_msg) + "\n\n" + (i + 1) + " / " + fileHeaderList.size());
                    // An entry whose canonical path leaves the restore folder, such as a name
                    // beginning with ../, is not extracted. The progress message has already
                    // counted it.
                    if (!isInsideFolder(zipFiles, fileHeader.getFileName())) {
                        continue;
                    }
                    zipArchive.extractFile(fileHeader, unZipAll);
                }

                // 압축 해제 후 파일 복사
                File tempDBPath = new File(unzipTargetDB);
                // listFiles() returns null when the folder is absent, so a zip with no databases/
                // entries skips this block and leaves the current database alone.
                if (tempDBPath.listFiles() != null) {

                    File targetPath = new File(targetPathDB);
                    if (!targetPath.exists()) {
                        targetPath.mkdirs();
                    }

                    // 복사하기
                    File[] tempFiles = tempDBPath.listFiles();
                    for (int i = 0; i < tempFiles.length; i++) {
                        // For example, myremindDB is copied to myremindDB.restoring, and the
                        // extracted temp file is deleted right after.
                        this.activity.fileCopy(tempFiles[i].getAbsolutePath(), targetPathDB + "/" + tempFiles[i].getName() + RESTORING_SUFFIX);
                        tempFiles[i].delete();
                    }

                    // Only then are the old files removed and the copies renamed into place.
                    File targetPath100 = new File(targetPathDB);
                    if (targetPath100.listFiles() != null) {
                        File[] targetFiles100 = targetPath100.listFiles();

                        for (int i = 0; i < targetFiles100.length; i++) {
                            // Every plain file here without the suffix is removed, including files
                            // the backup does not contain. Folders are kept.
                            if (targetFiles100[i].isFile() && !targetFiles100[i].getName().endsWith(RESTORING_SUFFIX)) {
                                targetFiles100[i].delete();
                            }
                        }
                    }
                    for (int i = 0; i < tempFiles.length; i++) {
                        // tempFiles still holds the names listed before deletion, so each
                        // name.restoring is renamed back to name.
                        new File(targetPathDB, tempFiles[i].getName() + RESTORING_SUFFIX).renameTo(new File(targetPathDB, tempFiles[i].getName()));
                    }
                }

                // 압축 해제 후 파일 복사
                File tempPhotoPath = new File(unzipTargetPhoto);
                // Same copy, delete and rename sequence as the database block, applied to photo/.
                if (tempPhotoPath.listFiles() != null) {

                    File targetPath = new File(targetPathPhoto);
                    if (!targetPath.exists()) {
                        targetPath.mkdirs();
                    }

                    // 복사하기
                    File[] tempFiles = tempPhotoPath.listFiles();
                    for (int i = 0; i < tempFiles.length; i++) {
                        this.activity.fileCopy(tempFiles[i].getAbsolutePath(), targetPathPhoto + "/" + tempFiles[i].getName() + RESTORING_SUFFIX);
                        tempFiles[i].delete();
                        // The count is 1-based over photo files only. The fifth of 12 shows "5 /
                        // 12".
                        this.activity.sendMsg(this.activity.getString(R.string.file_copy_msg) + "\n\n" + (i + 1) + " / " + tempFiles.length);
                    }

                    // Only then are the old files removed and the copies renamed into place.
                    File targetPath200 = new File(targetPathPhoto);
                    if (targetPath200.listFiles() != null) {
                        File[] targetFiles200 = targetPath200.listFiles();

                        for (int i = 0; i < targetFiles200.length; i++) {
                            if (targetFiles200[i].isFile() && !targetFiles200[i].getName().endsWith(RESTORING_SUFFIX)) {
                                targetFiles200[i].delete();
                            }
                        }
                    }
                    for (int i = 0; i < tempFiles.length; i++) {
                        new File(targetPathPhoto, tempFiles[i].getName() + RESTORING_SUFFIX).renameTo(new File(targetPathPhoto, tempFiles[i].getName()));
                    }
                }

                // 임시 경로 정리
                File tempDBPath100 = new File(unzipTargetDB);
                if (tempDBPath100.exists()) {
                    // File.delete() removes a folder only when it is empty, so these folders
                    // disappear only if the moves above emptied them.
                    tempDBPath100.delete();
                }

                File tempPhotoPath200 = new File(unzipTargetPhoto);
                if (tempPhotoPath200.exists()) {
                    tempPhotoPath200.delete();
                }

                File tempPath = new File(unZipAll);
                if (tempPath.exists()) {
                    tempPath.delete();
                }

                // Reached only when no step above threw.
                resultCode = 0;
            } catch (Exception e) {
            }
        } else {
            resultCode = -2;
        }

        // Stored as a string under "RESULT", for example "-2".
        this.results.put("RESULT", resultCode + "");

        return this.results;
    }

    public BackupRestoreTask(BackupActivity activity, HashMap results) {
        this.activity = activity;
        this.results = results;
    }

    /**
     * Both paths are made canonical so that .. segments and links are resolved before comparing. A
     * path equal to the base counts as inside. So does a path beginning with the base plus the
     * separator, and the separator keeps a sibling like restore2 from matching restore.
     */
    private static boolean isInsideFolder(File baseDir, String entryName) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String entryPath = new File(baseDir, entryName).getCanonicalPath();
        return entryPath.equals(basePath) || entryPath.startsWith(basePath + File.separator);
    }
}
