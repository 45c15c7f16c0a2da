package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MyThemaActivity;

/**
 * The "my themes" tab on its own screen: the tap is taken and does nothing.
 */
public class MyThemaNoOpClickListener implements View.OnClickListener {

    public MyThemaNoOpClickListener(MyThemaActivity activity) {
    }

    @Override
    public void onClick(View view) {
        // no-op
    }
}
