/*
 * Imports one shared schedule entry identified by a share uid. It runs as a Callable that returns
 * "00" when the final store call returns 1 and "-1" otherwise. It posts the uid to the
 * share-detail endpoint through RetryFormUploader and downloads each listed photo into the app's
 * private photo directory unless it is already there. It then maps the JSON reply onto a
 * ScheduleEvent, puts the event in the share group (creating that group on first use) and passes
 * it to ScheduleSyncHelper for insert or update based on menu and share type. The receiver's type,
 * date and end date are set from the reply as well.
 */
package app.listeners;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.model.GroupItem;
import app.model.ScheduleEvent;
import app.upload.RetryFormUploader;
import app.upload.ServerRoute;
import app.util.JsonUtil;
import app.util.ReminderUtils;
import app.util.ScheduleSyncHelper;
import app.util.StringUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.UrlSchemeReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShareUrlImportTask implements Callable {
    /**
     * Supplies the package name, resources, database and the type and date fields that this task
     * writes.
     */
    public final UrlSchemeReceiver receiver;

    public final String shareUid;

    public ShareUrlImportTask(UrlSchemeReceiver receiver, String shareUid) {
        this.receiver = receiver;
        this.shareUid = shareUid;
    }

    @Override
    public final Object call() throws Exception {
        UrlSchemeReceiver receiver = this.receiver;
        String result = "-1";
        String shareUid2 = this.shareUid;
        int updateCnt = 0;
        // A null receiver fails here, before any network call is made.
        Objects.requireNonNull(receiver);
        String url = "https://share.example/api/shareOnetimeDetail.php";

        Map<String, String> mapData = new HashMap<>();

        mapData.put("shareUid", ReminderUtils.nvl(shareUid2));
        mapData.put("key", "<SHARE_API_KEY>");

        JSONObject httpJson = new RetryFormUploader(url, (HashMap<String, String>) mapData).connect();

        // Any failure inside the photo loop is swallowed here, so the event import below still
        // runs even when photos are missing.
        try {
            if (httpJson.has("PHOTO_LIST")) {
                JSONArray subArray = httpJson.getJSONArray("PHOTO_LIST");
                for (int i = 0; i < subArray.length(); i++) {
                    JSONObject obj = subArray.getJSONObject(i);

                    String downLoadUrl = JsonUtil.getString(obj, "PHOTO").replaceAll("http://", "https://");

                    String dayPhotoDirString = "/data/data/" + receiver.getPackageName() + "/photo";

                    File photoFileCheck = new File(dayPhotoDirString);
                    if (!photoFileCheck.exists())
                        photoFileCheck.mkdirs();

                    String day_pic_file_name = downLoadUrl;
                    // The local file name is the text after the last '/', e.g. ".../p/123.jpg"
                    // gives "123.jpg". With no '/' at all, lastIndexOf returns -1 and the whole
                    // string is used.
                    String saveFilePath = day_pic_file_name.substring(day_pic_file_name.lastIndexOf('/') + 1, day_pic_file_name.length());
                    String download_path_file = dayPhotoDirString + "/" + saveFilePath;


                    String day_pic_file_name2 = download_path_file;


                    // Download the shared photo only if it is not stored yet
                    File photoFile = new File(day_pic_file_name2);
                    // A photo that is already stored is not downloaded again. isInPhotoDir rejects
                    // names that resolve outside the directory, e.g. "..", which resolves to its
                    // parent.
                    if (!photoFile.isFile() && isInPhotoDir(photoFileCheck, saveFilePath)) {
                        ByteArrayOutputStream bos = null;
                        InputStream is = null;

                        URL photoUrl;
                        FileOutputStream os = null;
                        // A client with the ServerRoute interceptor is built for each photo that
                        // needs downloading.
                        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerRoute()).build();
                        Response response = null;
                        try {
                            photoUrl = new URL(downLoadUrl);
                            Request request = new Request.Builder()
                                    .url(photoUrl)
                                    .build();

                            response = client.newCall(request).execute();
                            // A non-2xx reply goes to the catch below, which prints the error and
                            // skips only this photo.
                            if (!response.isSuccessful()) {
                                throw new IOException("Unexpected code " + response.code());
                            }

                            is = new BufferedInputStream(response.body().byteStream());
                            bos = new ByteArrayOutputStream();

                            int read_result;
                            byte[] byteArray;
                            byte[] dataBuffer = new byte[4*1024];
                            while ((read_result = is.read(dataBuffer)) != -1) {
                                bos.write(dataBuffer, 0, read_result);
                            }
                            byteArray = bos.toByteArray();

                            os = new FileOutputStream(download_path_file);
                            os.write(byteArray);

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closes whatever was opened, in reverse order of use, and prints any
                            // close error.
                            try {
                                if (os != null) {
                                    os.close();
                                }
                                if (bos != null) {
                                    bos.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                                if (response != null) {
                                    response.close();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e6) {
        }

        ScheduleEvent event;
        String UID = null;
        String SHARE_UID = null;

        // If reading UID or SHARE_UID throws, event stays null, nothing is stored and the result
        // is "-1".
        try {
            UID = JsonUtil.getString(httpJson, "UID");
            SHARE_UID = JsonUtil.getString(httpJson, "SHARE_UID");

            event = new ScheduleEvent();
        } catch (Exception e9) {
            event = null;
        }

        if (event != null) {
            // If one getter throws, the fields after it keep their defaults, yet the event is
            // still stored below because this catch only swallows the error.
            try {
                event.oriUid = UID;
                event.serverIdx = SHARE_UID;
                event.menu = JsonUtil.getString(httpJson, "MENU");
                event.updateFlag = JsonUtil.getString(httpJson, "UPDATE_FLAG");
                event.currentDate = JsonUtil.getString(httpJson, "CURR_DATE");
                event.eventStartTime = JsonUtil.getString(httpJson, "EVENT_S_TIME");
                event.eventEndTime = JsonUtil.getString(httpJson, "EVENT_E_TIME");
                event.eventWeek = JsonUtil.getString(httpJson, "EVENT_WEEK");
                event.eventStartDate = JsonUtil.getString(httpJson, "START_DATE");
                event.eventEndDate = JsonUtil.getString(httpJson, "END_DATE");
                event.eventFlag = JsonUtil.getString(httpJson, "EVENT_FLAG");
                event.sectionStartDate = JsonUtil.getString(httpJson, "SECTION_START_DATE");
                event.oriEventStartDate = JsonUtil.getString(httpJson, "ORI_START_DATE");
                event.oriEventEndDate = JsonUtil.getString(httpJson, "ORI_END_DATE");
                event.startAlarmYn = JsonUtil.getInt(httpJson, "S_A_YN");
                event.startAlarmRepeatYn = JsonUtil.getInt(httpJson, "S_A_R_YN");
                event.startAlarmRepeatMinute = JsonUtil.getInt(httpJson, "S_A_R_MINUTE");
                event.startAlarmRepeatCount = JsonUtil.getInt(httpJson, "S_A_R_COUNT");
                event.startAlarmBefore = JsonUtil.getInt(httpJson, "S_A_R_BEFORE");
                event.endAlarmYn = JsonUtil.getInt(httpJson, "E_A_YN");
                event.endAlarmRepeatYn = JsonUtil.getInt(httpJson, "E_A_R_YN");
                event.endAlarmRepeatMinute = JsonUtil.getInt(httpJson, "E_A_R_MINUTE");
                event.endAlarmRepeatCount = JsonUtil.getInt(httpJson, "E_A_R_COUNT");
                event.endAlarmBefore = JsonUtil.getInt(httpJson, "E_A_R_BEFORE");
                event.beforeAlarmYn = JsonUtil.getInt(httpJson, "B_A_YN");
                event.beforeAlarmType = JsonUtil.getInt(httpJson, "B_A_TYPE");
                event.beforeAlarmTime = JsonUtil.getString(httpJson, "B_A_TIME");
                event.content = JsonUtil.getString(httpJson, "CONTENT");
                event.dday = JsonUtil.getString(httpJson, "DDAY");
                event.comment = JsonUtil.getString(httpJson, "COMMENT");
                event.location = JsonUtil.getString(httpJson, "LOCATION");
                event.lat = JsonUtil.getString(httpJson, "LAT");
                event.lon = JsonUtil.getString(httpJson, "LON");
                event.syncUpdate = JsonUtil.getString(httpJson, "SYNC_UPDATE");
                event.shareMsg = JsonUtil.getString(httpJson, "SHARE_MSG");
                event.data1 = JsonUtil.getString(httpJson, "DATA1");
                // Imported entries are always marked with calYn, newYn and openYn set to 1.
                event.calYn = 1;
                event.newYn = 1;
                event.openYn = 1;
                event.regDate = StringUtil.dtCurrent();

                // T_ fields describe the sharer: uid, photo, name and colours.
                event.uid = JsonUtil.getString(httpJson, "T_UID");
                event.sharePhoto = JsonUtil.getString(httpJson, "T_PHOTO");
                event.shareName = JsonUtil.getString(httpJson, "T_NAME");
                event.shareColor = JsonUtil.getString(httpJson, "T_COLOR");
                event.shareTextColor = JsonUtil.getString(httpJson, "T_TEXT_COLOR");
                event.shareType = JsonUtil.getString(httpJson, "SHARE_TYPE");
                // Copied onto the receiver so it can use the imported entry's type and date range.
                receiver.type = event.menu;
                receiver.date = event.oriEventStartDate;
                receiver.endDate = event.oriEventEndDate;


                if(ReminderUtils.nvl(receiver.type).equals("")) event.calYn = 1;

                // The trailing slash lets bare photo names be appended directly.
                String dayPhotoDirString2 = "/data/data/" + receiver.getPackageName() + "/photo/";

                // Prefix each shared photo name with the local photo directory
                if(!ReminderUtils.nvl(event.sharePhoto).equals("")) {
                    // "[|]" is a character class, so the split is on a literal '|'. Entries
                    // containing PHOTO_NULL_NAME are kept as they are. Others are dropped if they
                    // resolve outside the photo directory and prefixed with it otherwise, so
                    // "a.jpg|b.jpg" becomes the two full paths joined by '|'.
                    String[] tempUserPhoto = event.sharePhoto.split("[|]");

                    String userPhoto = "";
                    File photoDir = new File(dayPhotoDirString2);
                    for(int i = 0; i < tempUserPhoto.length; i++) {
                        String photoEntry;
                        if(ReminderUtils.nvl(tempUserPhoto[i]).indexOf("PHOTO_NULL_NAME")>-1) {
                            photoEntry = tempUserPhoto[i];
                        }else { 
                            if(!isInPhotoDir(photoDir, tempUserPhoto[i])) continue;
                            photoEntry = dayPhotoDirString2+tempUserPhoto[i];
                        }
                        // '|' is added only between entries that are kept, so a skipped entry
                        // leaves no empty slot.
                        if(!ReminderUtils.nvl(userPhoto).equals("")) userPhoto += "|";
                        userPhoto += photoEntry;
                    }
                    
                    event.sharePhoto = userPhoto;
                }
            } catch (Exception e10) {
            }
        }
        ScheduleEvent event2 = event;

        if(event2!=null) {
            int sRowIdx = 0;

            // A result of 0 is taken to mean that no share group exists yet.
            sRowIdx = receiver.memoDb.getShareGroupIdx();

            // Create the share group on first use
            if(sRowIdx==0) {
                GroupItem itemGroupItem = new GroupItem();
                itemGroupItem.groupName = receiver.getResources().getString(R.string.group_share);
                itemGroupItem.orderNum = 2;
                
                int sColor = StringUtil.getColor(receiver, R.color.group_share_color);
                int sTextColor = StringUtil.getColor(receiver, R.color.group_share_text_color);
                
                // Masking drops the alpha byte, e.g. 0xFF3366CC becomes "#3366CC".
                itemGroupItem.groupColor = String.format("#%06X", (0xFFFFFF & sColor));
                itemGroupItem.groupTextColor = String.format("#%06X", (0xFFFFFF & sTextColor));
                itemGroupItem.flag = 2;
                
                receiver.memoDb.setGroup(itemGroupItem);
                
                // Read again after the insert to get the new group's index.
                sRowIdx = receiver.memoDb.getShareGroupIdx();
            }

            // The event takes the share group's index, name and colours.
            GroupItem groupItem = receiver.memoDb.getGroupItem(sRowIdx);
            event2.groupIdx = groupItem.idx;
            event2.groupName = groupItem.groupName;
            event2.groupColor = groupItem.groupColor;
            event2.groupTextColor = groupItem.groupTextColor;

            // REMIND entries go to the remind helpers and every other menu goes to the memo
            // helpers. With share type "sync", an entry with no earlier copy (check 0) is inserted
            // and an existing one is renewed or updated. Any other share type always inserts.
            if(ReminderUtils.nvl(event2.menu).equals("REMIND")) {
                if(ReminderUtils.nvl(event2.shareType).equals("sync")) {
                    if(receiver.memoDb.getShareInsertCheck(event2.serverIdx, "REMIND")==0) {
                        updateCnt = ScheduleSyncHelper.remindInsert(receiver, receiver.memoDb, event2, httpJson, event2.serverIdx, false);
                    }else{
                        updateCnt = ScheduleSyncHelper.remindNextRenew(receiver, receiver.memoDb, event2, httpJson, event2.serverIdx);
                    }
                }else{
                    updateCnt = ScheduleSyncHelper.remindInsert(receiver, receiver.memoDb, event2, httpJson, event2.serverIdx, false);
                }
            }else{
                if(ReminderUtils.nvl(event2.shareType).equals("sync")) {
                    if(receiver.memoDb.getShareInsertCheck(event2.serverIdx, "MEMO")==0) {
                        updateCnt = ScheduleSyncHelper.memoInsert(receiver, receiver.memoDb, event2, httpJson, event2.serverIdx);
                    }else{
                        updateCnt = ScheduleSyncHelper.memoUpdate(receiver, receiver.memoDb, event2, httpJson, event2.serverIdx);
                    }
                }else{
                    updateCnt = ScheduleSyncHelper.memoInsert(receiver, receiver.memoDb, event2, httpJson, event2.serverIdx);
                }
            }
        }
        
        
        // Only a return of exactly 1 from the helper counts as success.
        if(updateCnt==1) result = "00";
        return result;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. It returns true for the
     * directory itself or anything below it, and false if canonicalisation throws IOException.
     */
    private static boolean isInPhotoDir(File dir, String name) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, ReminderUtils.nvl(name)).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
