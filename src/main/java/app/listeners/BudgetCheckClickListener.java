/*
 * Toggles whether a budget repeats on a day of the month. The toggle flips the check image and
 * swaps the repeat layout with the fixed-date layout, and it keeps repeatDay in step with the
 * current mode.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetCheckClickListener implements View.OnClickListener {

    public final BudgetEditActivity activity;

    public BudgetCheckClickListener(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.repeatChecked) {
            activity.repeatChecked = false;
            activity.checkImage.setImageResource(R.drawable.check_off);
            activity.repeatLayout.setVisibility(View.GONE);
            activity.dateLayout.setVisibility(View.VISIBLE);
            // Turning repeat off clears the day, so a stale repeat day is not kept alongside a
            // fixed date.
            activity.repeatDay = "";
            return;
        }
        activity.repeatChecked = true;
        activity.checkImage.setImageResource(R.drawable.check_on);
        activity.repeatLayout.setVisibility(View.VISIBLE);
        activity.dateLayout.setVisibility(View.GONE);
        // Turning repeat on starts at day "1" and shows that value at once in the repeat date
        // text.
        activity.repeatDay = "1";
        activity.repeatDateText.setText(activity.repeatDay);
    }
}
