/*
 * Saves the color settings screen: the theme, the sticker and the character avatar. Paid users
 * save whatever is on screen. Free users may save only themes "1" and "2", and any other theme
 * leads to the premium alert with nothing saved. For those two themes, edited colors are replaced
 * by a fixed preset, and sticker or character choices outside a free whitelist are rolled back to
 * the activity's initial* values. The save writes through dataHelper and mirrors successful writes
 * into the AppSettings singleton and the "appSetting" preferences. It also deletes the photo files
 * queued in imagePaths, then resets the initial* baseline, reapplies the theme, updates widgets
 * and shows a toast.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.util.AppSettings;
import app.util.ReminderUtils;
import com.bumptech.glide.Glide;
import app.util.LogUtil;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingSaveListener implements View.OnClickListener {
    public final ColorSettingActivity activity;

    public ColorSettingSaveListener(ColorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set when a free user's choices were overridden; it picks the free-save message and a
        // long toast.
        boolean isEditModified = false;
        // Chooses between saving and the premium alert. Only a free user with a theme other than
        // "1" or "2" sets it to false.
        boolean isThemeValid = true;
        String toastMessage = activity.getResources().getString(R.string.save_success);

        if (!activity.isPaid) {
            // Themes "1" and "2" are the only themes a free user may save.
            if (ReminderUtils.nvl(activity.themaId).equals("1") || ReminderUtils.nvl(activity.themaId).equals("2")) {
                // Free users cannot keep custom colors, so the theme fields are overwritten with
                // the preset for the current theme, saved at once, and the color list is
                // refreshed.
                if (activity.edited) {
                    isThemeValid = true;
                    toastMessage = activity.getResources().getString(R.string.color_free_save_msg);
                    isEditModified = true;

                    // The two presets differ only in data6, data8, data9, data11, data17 and
                    // data30, and data30 is set to the same value as themaId.
                    if (ReminderUtils.nvl(activity.themaId).equals("1")) {
                        activity.themaData.data1 = "";
                        activity.themaData.data2 = "";
                        activity.themaData.data3 = "#000000";
                        activity.themaData.data4 = "#ffffff";
                        activity.themaData.data5 = "#ffffff";
                        activity.themaData.data6 = "#104376";
                        activity.themaData.data7 = "#ffffff";
                        activity.themaData.data8 = "#FD7065";
                        activity.themaData.data9 = "#104376";
                        activity.themaData.data11 = "#90C871";
                        activity.themaData.data12 = "#ffffff";
                        activity.themaData.data13 = "0";
                        activity.themaData.data14 = "0";
                        activity.themaData.data15 = "1";
                        activity.themaData.data16 = "W";
                        activity.themaData.data17 = "#FB7065";
                        activity.themaData.data30 = "1";
                    } else if (ReminderUtils.nvl(activity.themaId).equals("2")) {
                        activity.themaData.data1 = "";
                        activity.themaData.data2 = "";
                        activity.themaData.data3 = "#000000";
                        activity.themaData.data4 = "#ffffff";
                        activity.themaData.data5 = "#ffffff";
                        activity.themaData.data6 = "#FD7065";
                        activity.themaData.data7 = "#ffffff";
                        activity.themaData.data8 = "#40782A";
                        activity.themaData.data9 = "#FD7065";
                        activity.themaData.data11 = "#FEDE77";
                        activity.themaData.data12 = "#ffffff";
                        activity.themaData.data13 = "0";
                        activity.themaData.data14 = "0";
                        activity.themaData.data15 = "1";
                        activity.themaData.data16 = "W";
                        activity.themaData.data17 = "#40782A";
                        activity.themaData.data30 = "2";
                    }
                    ColorSettingActivity.saveThema(activity);
                    activity.refreshColorList();
                }

                // 일러스트 스티커, 점, 아무것도 선택 되지않았으면 isStickerValid 변수는 True 값을 가짐
                boolean isStickerValid = ReminderUtils.nvl(activity.stickerType).equals("D") && ReminderUtils.nvl(activity.stickerName).equals("3") ||
                        ReminderUtils.nvl(activity.stickerType).equals("S") && ReminderUtils.nvl(activity.stickerName).equals("1") ||
                        ReminderUtils.nvl(activity.stickerType).equals("") && ReminderUtils.nvl(activity.stickerName).equals("");

                // An empty imageName falls back to charValue, so the whitelist check below tests
                // the character that is currently set.
                if (ReminderUtils.nvl(activity.imageName).equals("")) {
                    activity.imageName = activity.charValue;
                }

                // 반드시 존재해야하는 변수 charType, imageName 예외처리
                if (ReminderUtils.nvl(activity.charType).equals("")) {
                    // Turning an empty type into NO_IMAGE lets "nothing selected" pass the photo
                    // check and sends the save to the clearing branch below.
                    activity.charType = "NO_IMAGE";
                }

                // 일러스트, 이미지, 아무것도 선택되지 않았으면 isPhotoValid 변수는 True 값을 가짐
                boolean isPhotoValid = ReminderUtils.nvl(activity.charType).equals("C") && ReminderUtils.nvl(activity.imageName).equals("5") ||
                        ReminderUtils.nvl(activity.charType).equals("C") && ReminderUtils.nvl(activity.imageName).equals("12") ||
                        ReminderUtils.nvl(activity.charType).equals("C") && ReminderUtils.nvl(activity.imageName).equals("13") ||
                        ReminderUtils.nvl(activity.charType).equals("C") && ReminderUtils.nvl(activity.imageName).equals("22") ||
                        ReminderUtils.nvl(activity.charType).equals("C") && ReminderUtils.nvl(activity.imageName).equals("35") ||
                        ReminderUtils.nvl(activity.charType).equals("C") && ReminderUtils.nvl(activity.imageName).equals("36") ||
                        ReminderUtils.nvl(activity.charType).equals("NO_IMAGE");

                // 프리미엄이 아닌경우 isStickerValid 와 isPhotoValid 변수 값에 따라 기존의 데이터를 다시 불러옴
                if (!isStickerValid) {
                    // A sticker outside the free set (dot "3", sticker "1", or none) is reverted
                    // to its initial value and redrawn. Example: type "S" with name "2" fails the
                    // check, so the saved sticker is restored.
                    isThemeValid = true;
                    isEditModified = true;
                    toastMessage = activity.getResources().getString(R.string.color_free_save_msg);

                    activity.stickerType = activity.initialStickerType;
                    activity.stickerName = activity.initialStickerName;

                    // "S" shows the sticker image, "D" shows the dot image, and any other type
                    // hides both.
                    if (ReminderUtils.nvl(activity.stickerType).equals("S")) {
                        activity.dotImage.setVisibility(View.GONE);
                        activity.stickerImage.setVisibility(View.VISIBLE);
                        activity.stickerImage.setImageResource(StringUtil.getStickerImage(activity.stickerName));
                    } else if (ReminderUtils.nvl(activity.stickerType).equals("D")) {
                        activity.stickerImage.setVisibility(View.GONE);
                        activity.dotImage.setVisibility(View.VISIBLE);
                        activity.dotImage.setImageResource(ReminderUtils.getDotImage(activity.stickerName));
                    } else {
                        activity.dotImage.setVisibility(View.GONE);
                        activity.stickerImage.setVisibility(View.GONE);
                    }
                }

                // Only illustrations 5, 12, 13, 22, 35 and 36, or NO_IMAGE, pass the check, so any
                // "P" photo always fails for a free user.
                if (!isPhotoValid) {
                    isThemeValid = true;
                    isEditModified = true;
                    toastMessage = activity.getResources().getString(R.string.color_free_save_msg);

                    activity.charType = activity.initialCharType;
                    activity.charValue = activity.initialCharValue;
                    // imageName is reset too, so the save below writes the restored character and
                    // not the rejected one.
                    activity.imageName = activity.initialCharValue;

                    // The rejected photo path is queued in imagePaths so that a successful
                    // character save deletes the file. It is then cleared so the save does not
                    // keep it.
                    if (!ReminderUtils.nvl(activity.imagePath).equals("")) {
                        activity.imagePaths.add(activity.imagePath);
                        activity.imagePath = "";
                    }

                    if (ReminderUtils.nvl(activity.charType).equals("C")) {
                        activity.myPhotoImage.setVisibility(View.GONE);
                        activity.characterImage.setVisibility(View.VISIBLE);
                        activity.characterImage.setImageResource(StringUtil.getCharImage(activity.charValue));
                    } else if (ReminderUtils.nvl(activity.charType).equals("P")) {
                        // For a restored photo, imagePath points back at the stored file, so the
                        // save stores that path and the deletion loop spares it.
                        activity.imagePath = activity.charValue;
                        activity.characterImage.setVisibility(View.GONE);
                        activity.myPhotoImage.setVisibility(View.VISIBLE);
                        LogUtil.loadImage(LogUtil.toUri("file://"), activity.charValue, Glide.with(activity))
                                .apply(LogUtil.getRequestOptions()
                                        .override(300, 300)
                                        .dontTransform())
                                .into(activity.myPhotoImage);
                    } else {
                        // With no character type, both images are hidden and the add-image layout
                        // is shown instead.
                        activity.myPhotoImage.setVisibility(View.GONE);
                        activity.characterImage.setVisibility(View.GONE);
                        activity.addImageLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Reached only for a free user on another theme. Nothing is saved, and the premium
                // alert is shown below.
                isThemeValid = false;
            }
        } else {
            // Paid users skip every check, so the save always runs with the standard message and a
            // short toast.
            toastMessage = activity.getResources().getString(R.string.save_success);
            isEditModified = false;
            isThemeValid = true;
        }

        if (isThemeValid) {
            /**
             * 테마 현재 설정값 저장
             */
            activity.edited = false;
            // edited is cleared before this save. On the free preset path, saveThema runs a second
            // time here.
            ColorSettingActivity.saveThema(activity);

            /**
             * Sticker Update
             */
            long result0 = activity.dataHelper.setSticker(activity.characterIdx,
                    activity.stickerType, activity.stickerName);
            // A result of 1 counts as success. Only then are the AppSettings singleton and the
            // preferences updated, and commit writes them synchronously. Any other result leaves
            // both untouched.
            if (result0 == 1) {
                AppSettings.getInstance().stickerType = activity.stickerType;
                AppSettings.getInstance().stickerName = activity.stickerName;

                SharedPreferences appData = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("stickerType", AppSettings.getInstance().stickerType);
                editor.putString("stickerName", AppSettings.getInstance().stickerName);
                editor.commit();
            }

            /**
             * Character Update
             * 캐릭터 아바타 정보를 AppSharedPreferences 에 업데이트
             */
            if (ReminderUtils.nvl(activity.charType).equals("NO_IMAGE")) {
                // The four character fields are emptied first, so the record, AppSettings and the
                // preferences all store an empty type and name.
                activity.charType = "";
                activity.charValue = "";
                activity.imagePath = "";
                activity.imageName = "";

                long result1 = activity.dataHelper.setCharacter(activity.characterIdx,
                        "", "");
                if (result1 == 1) {
                    AppSettings.getInstance().charType = activity.charType;
                    AppSettings.getInstance().charName = activity.charValue;

                    SharedPreferences appData = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = appData.edit();
                    editor.putString("charType", AppSettings.getInstance().charType);
                    editor.putString("charName", AppSettings.getInstance().charName);
                    editor.commit();

                    // After a successful write, the previously saved photo is queued as well, then
                    // every queued file is deleted and the queue is emptied. If the write fails,
                    // the queue is kept.
                    if (ReminderUtils.nvl(activity.savedCharType).equals("P")) {
                        activity.imagePaths.add(activity.savedCharValue);
                    }

                    for (int i = 0; i < activity.imagePaths.size(); i++) {
                        StringUtil.fileDelete(activity.imagePaths.get(i));
                    }

                    activity.imagePaths.clear();
                }
            } else {
                // When both imageName and imagePath are empty, nothing is written and the queued
                // files are kept.
                if (!ReminderUtils.nvl(activity.imageName).equals("") || !ReminderUtils.nvl(activity.imagePath).equals("")) {
                    // Type "C" stores the illustration name and type "P" stores the photo path.
                    // Any other type keeps charValue as it is.
                    if (ReminderUtils.nvl(activity.charType).equals("C")) {
                        activity.charValue = activity.imageName;
                    } else if (ReminderUtils.nvl(activity.charType).equals("P")) {
                        activity.charValue = activity.imagePath;
                    }
                    long result1 = activity.dataHelper.setCharacter(activity.characterIdx,
                            activity.charType, activity.charValue);

                    if (result1 == 1) {
                        AppSettings.getInstance().charType = activity.charType;
                        AppSettings.getInstance().charName = activity.charValue;

                        SharedPreferences appData = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("charType", AppSettings.getInstance().charType);
                        editor.putString("charName", AppSettings.getInstance().charName);
                        editor.commit();

                        if (ReminderUtils.nvl(activity.savedCharType).equals("P")) {
                            activity.imagePaths.add(activity.savedCharValue);
                        }

                        for (int i = 0; i < activity.imagePaths.size(); i++) {
                            // Every queued file is deleted except the one now in use. Example:
                            // with a queue of [old.jpg, new.jpg] and imagePath new.jpg, only
                            // old.jpg is deleted.
                            if (!activity.imagePaths.get(i).equals(ReminderUtils.nvl(activity.imagePath))) {
                                StringUtil.fileDelete(activity.imagePaths.get(i));
                            }
                        }

                        activity.imagePaths.clear();
                    }
                }
            }

            /**
             * ColorSetting 변경값 저장
             */
            activity.initialCharType = activity.charType;
            // The initial* fields become the baseline that a later free-user rollback restores.
            // They are copied from the current values whether or not the writes above returned 1.
            activity.initialCharValue = activity.charValue;
            activity.initialStickerType = activity.stickerType;
            activity.initialStickerName = activity.stickerName;
            activity.setThema();

            activity.widgetUpdate();
            // A long toast appears when a free user's choices were overridden, and a short one
            // otherwise.
            StringUtil.showToast(activity, toastMessage, isEditModified ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        } else {
            // Nothing is saved, and the user's on-screen edits stay as they are.
            ColorSettingActivity.showPremiumAlert(activity);
        }
    }
}
