/*
 * Click listener that does nothing; the activity given to the constructor is not kept.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.MainActivity;

public class MainNoOpClickListener implements View.OnClickListener {
    public MainNoOpClickListener(MainActivity activity) {}

    @Override
    public void onClick(View v) {}
}
