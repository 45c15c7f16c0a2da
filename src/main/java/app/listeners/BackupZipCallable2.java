/*
 * Builds one backup archive of the app's database folder and photo folder in the app-specific
 * external files directory, as a Callable run on the activity's behalf. The call deletes any
 * earlier archive, adds each source folder that exists as a directory, posts a progress message
 * through the activity, and writes the outcome into the shared result map under "RESULT". The
 * value is "0" on success and "-1" if any step inside the try block throws.
 */
package app.listeners;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import app.util.LogUtil;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;

public final class BackupZipCallable2 implements Callable {

    public final BackupActivity activity;
    public final HashMap result;

    public BackupZipCallable2(BackupActivity activity, HashMap result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final Object call() {

        BackupActivity activity = this.activity;
        HashMap result = this.result;

        // The first entry is the folder that holds the database file. The second is built by
        // LogUtil.buildAppPath from a "/data/data/" prefix and a "/photo" suffix.
        String folderLists [] = { activity.getDatabasePath("myremindDB").getParent(),
                LogUtil.buildAppPath(activity, LogUtil.newBuilder("/data/data/"), "/photo")
        };

        int errCnt = 0;
        String dbFldr = folderLists[0];
        String photoFldr = folderLists[1];

        String backupFldr = activity.getExternalFilesDir(null).getAbsolutePath();
        File destFolder = new File(backupFldr);
        if(!destFolder.exists()){
            destFolder.mkdirs();
        }

        try {
            File zipFile = new File(backupFldr+"/rebornBackup");
            // Deleting an earlier archive first makes each backup start from an empty file rather
            // than adding to the old one.
            if(zipFile.isFile()) zipFile.delete();

            ZipFile archive = new ZipFile(backupFldr+"/rebornBackup");
            ZipParameters parameters = new ZipParameters();
            // Method 8 is deflate in the zip format, and level 5 is a middle compression level.
            parameters.setCompressionMethod(8);
            parameters.setCompressionLevel(5);

            File photoF = new File(photoFldr);
            if(photoF.isDirectory()){
                archive.addFolder(photoFldr, parameters);
            }

            File dbF = new File(dbFldr);
            if(dbF.isDirectory()){
                archive.addFolder(dbFldr, parameters);
            }

            activity.sendMsg(activity.getString(R.string.zip_msg));

        } catch (Exception e){
            LogUtil.logException(e, LogUtil.newBuilder("-->"), "myLog");
            // Any exception ends the archive steps early, so a partial archive can remain while
            // the result reports -1.
            errCnt = -1;
        }

        result.put("RESULT", ""+errCnt);
        return result;
    }
}
