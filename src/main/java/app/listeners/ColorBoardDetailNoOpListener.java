/*
 * A dialog button listener that does nothing when clicked; the constructor ignores its activity
 * argument and keeps no state.
 */
package app.listeners;

import android.content.DialogInterface;

import kr.co.cysaria.myremind.activity.ColorBoardDetailActivity;

public class ColorBoardDetailNoOpListener
        implements DialogInterface.OnClickListener
{
    public ColorBoardDetailNoOpListener(ColorBoardDetailActivity colorBoardDetailActivity)
    {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
