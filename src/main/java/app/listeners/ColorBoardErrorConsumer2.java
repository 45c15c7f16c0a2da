/*
 * Serves as an RxJava error callback for the color board detail screen. It casts the item to
 * Throwable, which fails for any other type, reads DEFAULT_INDEX, and then returns without
 * rethrowing.
 */
package app.listeners;

import kr.co.cysaria.myremind.activity.ColorBoardDetailActivity;

public final class ColorBoardErrorConsumer2
		implements io.reactivex.rxjava3.functions.Consumer
{
	/**
	 * A single shared instance is enough because the consumer keeps no state.
	 */
	public static final ColorBoardErrorConsumer2 instance = new ColorBoardErrorConsumer2();
	public ColorBoardErrorConsumer2()
	{
	}

	@Override
	public final void accept( Object it )
	{
		Throwable throwable = (Throwable)it;
		int debugFlag = ColorBoardDetailActivity.DEFAULT_INDEX;
	}
}
