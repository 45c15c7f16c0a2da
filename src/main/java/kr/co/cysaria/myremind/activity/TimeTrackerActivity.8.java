package kr.co.cysaria.myremind.activity;
import android.view.View;
import android.widget.RelativeLayout;
import com.google.android.gms.ads.AdView;
import app.listeners.BaseActivity;
import app.myremind.shared.common.model.PlanItem;
import app.myremind.shared.common.util.CommonUtil;
import app.myremind.shared.common.util.AppConfig;

import java.util.ArrayList;

/**
 * Shows time totals built from PlanItem minute slots and shows or hides ad layouts depending on
 * the payment state.
 */
public class TimeTrackerActivity extends BaseActivity {

    /**
     * This list is read only by getSelectedTotalTime, at the moment it is called, so the total
     * reflects its contents at that point.
     */
    public ArrayList<PlanItem> dataList = new ArrayList<>();
    /**
     * This list is read only by getSubTotalTime, and every entry counts in full, whatever its
     * minIdx values are.
     */
    public ArrayList<PlanItem> subList = new ArrayList<>();
    public AdView adTopView;
    public RelativeLayout adTopLayout, adBottomLayout;
    /**
     * Because the default is 0, slots whose minIdx is 0 are counted by getSelectedTotalTime until
     * another index is chosen.
     */
    public int selectedIndex = 0;

    /**
     * This stays false until the first onResume, so code that runs earlier treats the install as
     * unpaid.
     */
    public boolean isPaid = false;


    @Override
    public void onResume() {
        super.onResume();

        // Paid users get no ad layouts
        if (this.isPaid = CommonUtil.paymentCheck(this)) {
            // Both ad layouts must be assigned before onResume runs on a paid install, because
            // these calls are outside the try block and a null layout would throw here.
            this.adTopLayout.setVisibility(View.GONE);
            this.adBottomLayout.setVisibility(View.GONE);
        }


        // isPaid was just reassigned from CommonUtil.paymentCheck in the condition above, so this
        // test uses the payment state read on this resume, not a value left over from an earlier
        // one.
        if (!this.isPaid) {
            // Any exception from AppConfig or from resuming the ad view is caught and ignored, so
            // an ad failure never stops onResume from completing.
            try {
                if (AppConfig.getInstance().ad == 1) {

                    if (this.adTopView == null) {
                        // This return only leaves onResume early. No step follows the ad block, so
                        // skipping it has the same effect.
                        return;
                    }
                    this.adTopView.resume();
                } else {
                    AppConfig.getInstance();
                }
            } catch (Exception unused) {
            }
        }

    }

    // Sum of all sixty minute slots over every entry of subList
    public final String getSubTotalTime() {


        // The running total is an int, so the sum of all slots across all entries has to stay
        // within the int range.
        int totalMin = 0;
        int i = 0;
        while (i < this.subList.size()) {
            // The sixty slots are added in six groups of ten. Unlike getSelectedTotalTime, no
            // minIdx filter applies here, so every slot of every entry counts. For example, two
            // entries with min1 = 30 and min2 = 15 give 90.
            int idx1 = this.subList.get(i).min1 + this.subList.get(i).min2 + this.subList.get(i).min3 + this.subList.get(i).min4 + this.subList.get(i).min5 + this.subList.get(i).min6 + this.subList.get(i).min7 + this.subList.get(i).min8 + this.subList.get(i).min9 + this.subList.get(i).min10;
            int idx2 = this.subList.get(i).min11 + this.subList.get(i).min12 + this.subList.get(i).min13 + this.subList.get(i).min14 + this.subList.get(i).min15 + this.subList.get(i).min16 + this.subList.get(i).min17 + this.subList.get(i).min18 + this.subList.get(i).min19 + this.subList.get(i).min20;
            int idx3 = this.subList.get(i).min21 + this.subList.get(i).min22 + this.subList.get(i).min23 + this.subList.get(i).min24 + this.subList.get(i).min25 + this.subList.get(i).min26 + this.subList.get(i).min27 + this.subList.get(i).min28 + this.subList.get(i).min29 + this.subList.get(i).min30;
            int idx4 = this.subList.get(i).min31 + this.subList.get(i).min32 + this.subList.get(i).min33 + this.subList.get(i).min34 + this.subList.get(i).min35 + this.subList.get(i).min36 + this.subList.get(i).min37 + this.subList.get(i).min38 + this.subList.get(i).min39 + this.subList.get(i).min40;
            int idx5 = this.subList.get(i).min41 + this.subList.get(i).min42 + this.subList.get(i).min43 + this.subList.get(i).min44 + this.subList.get(i).min45 + this.subList.get(i).min46 + this.subList.get(i).min47 + this.subList.get(i).min48 + this.subList.get(i).min49 + this.subList.get(i).min50;
            totalMin += idx1 + idx2 + idx3 + idx4 + idx5 + (this.subList.get(i).min51 + this.subList.get(i).min52 + this.subList.get(i).min53 + this.subList.get(i).min54 + this.subList.get(i).min55 + this.subList.get(i).min56 + this.subList.get(i).min57 + this.subList.get(i).min58 + this.subList.get(i).min59 + this.subList.get(i).min60);
            i++;
        }


        // An empty list, or a total of zero or less, gives the literal "0" instead of a value from
        // minToTime, so callers see two kinds of output.
        return totalMin > 0 ? CommonUtil.minToTime(totalMin) : "0";
    }

    // Sum of the minute slots of dataList whose index matches selectedIndex
    public final String getSelectedTotalTime() {
        int totalMin = 0;
        int i = 0;
        while (i < this.dataList.size()) {

            // A slot counts only when its own minIdx equals selectedIndex. For example, with
            // minIdx1 = 2 and min1 = 20, minIdx2 = 0 and min2 = 10, and selectedIndex = 2, the
            // total is 20.
            if (this.dataList.get(i).minIdx1 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min1;
            }
            if (this.dataList.get(i).minIdx2 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min2;
            }
            if (this.dataList.get(i).minIdx3 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min3;
            }
            if (this.dataList.get(i).minIdx4 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min4;
            }
            if (this.dataList.get(i).minIdx5 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min5;
            }
            if (this.dataList.get(i).minIdx6 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min6;
            }
            if (this.dataList.get(i).minIdx7 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min7;
            }
            if (this.dataList.get(i).minIdx8 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min8;
            }
            if (this.dataList.get(i).minIdx9 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min9;
            }
            if (this.dataList.get(i).minIdx10 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min10;
            }
            if (this.dataList.get(i).minIdx11 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min11;
            }
            if (this.dataList.get(i).minIdx12 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min12;
            }
            if (this.dataList.get(i).minIdx13 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min13;
            }
            if (this.dataList.get(i).minIdx14 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min14;
            }
            if (this.dataList.get(i).minIdx15 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min15;
            }
            if (this.dataList.get(i).minIdx16 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min16;
            }
            if (this.dataList.get(i).minIdx17 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min17;
            }
            if (this.dataList.get(i).minIdx18 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min18;
            }
            if (this.dataList.get(i).minIdx19 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min19;
            }
            if (this.dataList.get(i).minIdx20 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min20;
            }
            if (this.dataList.get(i).minIdx21 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min21;
            }
            if (this.dataList.get(i).minIdx22 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min22;
            }
            if (this.dataList.get(i).minIdx23 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min23;
            }
            if (this.dataList.get(i).minIdx24 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min24;
            }
            if (this.dataList.get(i).minIdx25 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min25;
            }
            if (this.dataList.get(i).minIdx26 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min26;
            }
            if (this.dataList.get(i).minIdx27 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min27;
            }
            if (this.dataList.get(i).minIdx28 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min28;
            }
            if (this.dataList.get(i).minIdx29 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min29;
            }
            if (this.dataList.get(i).minIdx30 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min30;
            }
            if (this.dataList.get(i).minIdx31 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min31;
            }
            if (this.dataList.get(i).minIdx32 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min32;
            }
            if (this.dataList.get(i).minIdx33 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min33;
            }
            if (this.dataList.get(i).minIdx34 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min34;
            }
            if (this.dataList.get(i).minIdx35 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min35;
            }
            if (this.dataList.get(i).minIdx36 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min36;
            }
            if (this.dataList.get(i).minIdx37 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min37;
            }
            if (this.dataList.get(i).minIdx38 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min38;
            }
            if (this.dataList.get(i).minIdx39 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min39;
            }
            if (this.dataList.get(i).minIdx40 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min40;
            }
            if (this.dataList.get(i).minIdx41 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min41;
            }
            if (this.dataList.get(i).minIdx42 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min42;
            }
            if (this.dataList.get(i).minIdx43 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min43;
            }
            if (this.dataList.get(i).minIdx44 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min44;
            }
            if (this.dataList.get(i).minIdx45 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min45;
            }
            if (this.dataList.get(i).minIdx46 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min46;
            }
            if (this.dataList.get(i).minIdx47 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min47;
            }
            if (this.dataList.get(i).minIdx48 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min48;
            }
            if (this.dataList.get(i).minIdx49 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min49;
            }
            if (this.dataList.get(i).minIdx50 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min50;
            }
            if (this.dataList.get(i).minIdx51 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min51;
            }
            if (this.dataList.get(i).minIdx52 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min52;
            }
            if (this.dataList.get(i).minIdx53 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min53;
            }
            if (this.dataList.get(i).minIdx54 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min54;
            }
            if (this.dataList.get(i).minIdx55 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min55;
            }
            if (this.dataList.get(i).minIdx56 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min56;
            }
            if (this.dataList.get(i).minIdx57 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min57;
            }
            if (this.dataList.get(i).minIdx58 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min58;
            }
            if (this.dataList.get(i).minIdx59 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min59;
            }
            if (this.dataList.get(i).minIdx60 == this.selectedIndex) {
                totalMin += this.dataList.get(i).min60;
            }


            i += 1;
        }

        // As in getSubTotalTime, a result with no matching slots, or a sum of zero or less,
        // returns "0" rather than a value from minToTime.
        return totalMin > 0 ? CommonUtil.minToTime(totalMin) : "0";
    }


}
