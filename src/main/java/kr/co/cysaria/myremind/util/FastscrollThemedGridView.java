/*
 * GridView that wraps its Context in R.style.FastScrollTheme before construction, so its default
 * styling comes from that theme layered over the caller's.
 */
package kr.co.cysaria.myremind.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import androidx.appcompat.view.ContextThemeWrapper;

import kr.co.cysaria.myremind.R;

public class FastscrollThemedGridView extends GridView {

    public FastscrollThemedGridView(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.FastScrollTheme), attrs);
    }

}
