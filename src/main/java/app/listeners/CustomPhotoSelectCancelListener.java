/*
 * Dialog button listener for the photo selection screen whose click does nothing. The standard
 * alert dialog still closes itself when the button is pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.CustomPhotoSelectActivity;

public class CustomPhotoSelectCancelListener implements DialogInterface.OnClickListener {
    public CustomPhotoSelectCancelListener(CustomPhotoSelectActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
