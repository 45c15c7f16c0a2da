/*
 * Closes the color board activity on click, with plain finish() and no result or custom animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.ColorBoardActivity;

public class ColorBoardCloseListener
		implements View.OnClickListener
{
	public final ColorBoardActivity activity;
	public ColorBoardCloseListener( ColorBoardActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		activity.finish();
	}
}
