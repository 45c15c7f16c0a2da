package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import kr.co.cysaria.myremind.activity.ColorBoardDetailActivity;

/**
 * After a theme could not be saved: opens a mail to support, as the main screen does when its
 * theme save fails.
 */
public class ColorBoardEmailListener implements DialogInterface.OnClickListener {

    public final ColorBoardDetailActivity activity;

    public ColorBoardEmailListener(ColorBoardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("plain/text");
        it.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
        it.putExtra(Intent.EXTRA_SUBJECT, "");
        it.putExtra(Intent.EXTRA_TEXT, "");
        activity.startActivity(it);
    }
}
