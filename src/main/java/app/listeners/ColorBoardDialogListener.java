/*
 * A dialog button callback with an empty body, so pressing the button runs no extra code; the
 * constructor does not keep its activity argument.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.ColorBoardDetailActivity;

/**
 * 버튼 클릭 시 아무 동작도 하지 않는다.
 * 
 */
public class ColorBoardDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    public ColorBoardDialogListener(ColorBoardDetailActivity activity) {
    }
}
