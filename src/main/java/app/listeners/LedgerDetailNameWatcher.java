/*
 * Drives a name suggestion list under the ledger detail title field. On each text change it resets
 * the hint color. Then, only while ledgerSettingFlag is on and the keyboard is shown, it asks
 * ledgerDb for names matching the text and rebuilds one row per match. Tapping a row's name copies
 * it into the title and hides the list. Tapping its delete area tells ledgerDb to exclude that
 * name and removes only that row.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailNameWatcher implements TextWatcher {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailNameWatcher(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This sits before the early returns, so the hint color is reset on every change, even
        // when suggestions are off.
        activity.titleEdit.setHintTextColor(activity.hintColor);

        if (!activity.ledgerSettingFlag) return;
        if (!activity.keyboardShown) return;

        // Any exception from the query, the inflation or the view updates is caught and ignored,
        // and the list stays as far as it got.
        try {
            // An empty field goes to the else branch below, which clears and hides the list.
            if (s.toString().length() > 0) {
                final ArrayList<String> arrayList = activity.ledgerDb.getLedgerDetailNameFilter(s.toString());
                // The container is emptied in both branches so rows from the previous keystroke
                // never remain. The close text and layout become visible only when there is at
                // least one match.
                if (arrayList.size() > 0) {
                    activity.nameFilterItems.removeAllViews();
                    activity.nameFilterCloseText.setVisibility(View.VISIBLE);
                    activity.nameFilterLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.nameFilterItems.removeAllViews();
                    activity.nameFilterCloseText.setVisibility(View.GONE);
                    activity.nameFilterLayout.setVisibility(View.GONE);
                }

                for (int i = 0; i < arrayList.size(); i++) {
                    // The loop index is copied to a final local so each row's click handlers read
                    // their own entry from arrayList.
                    final int position = i;
                    final View itemView = activity.getLayoutInflater().inflate(R.layout.name_filter_item, null);
                    final TextView nameText = (TextView) itemView.findViewById(R.id.tv_name);
                    LinearLayout nameLayout = (LinearLayout) itemView.findViewById(R.id.ll_name);
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_del);
                    RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_del);

                    nameText.setTextColor(activity.fontColor);
                    // A bgIcon of 0 selects the delete2_w icon; any other value selects delete2.
                    if (activity.bgIcon == 0) {
                        imageView.setImageResource(R.drawable.delete2_w);
                    } else {
                        imageView.setImageResource(R.drawable.delete2);
                    }

                    nameText.setText(arrayList.get(position));
                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.titleEdit.setText(arrayList.get(position));

                            activity.nameFilterItems.removeAllViews();
                            activity.nameFilterCloseText.setVisibility(View.GONE);
                            activity.nameFilterLayout.setVisibility(View.GONE);
                        }
                    });

                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only this row's view is removed. The other rows and the layout's
                            // visibility stay unchanged, even when the last row is deleted.
                            activity.ledgerDb.ledgerDetailNameFilterExcept(arrayList.get(position));

                            try {
                                activity.nameFilterItems.removeView(itemView);
                            } catch (Exception e) {
                            }
                        }
                    });

                    activity.nameFilterItems.addView(itemView);
                }
            } else {
                activity.nameFilterItems.removeAllViews();
                activity.nameFilterCloseText.setVisibility(View.GONE);
                activity.nameFilterLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
