/*
 * Clears photoContainer and fills it again from a copy of activity.dotItems. Up to three item ids
 * and names are buffered, and one custom_dot_item row is inflated each time the buffer fills or
 * the list ends. Each slot's name is set as a tag on its wrapper layout. That tag drives the label
 * visibility check, and the wrapper is handed to that slot's click listener. Images load through
 * Glide at a fixed 300 by 300 size.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model.NamedType;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CustomDotSelectActivity;
import app.util.LogUtil;
import app.util.StringUtil;

/**
 * Rebuilds the dot grid from activity.dotItems, three dots per row.
 */
public class CustomDotListRefreshListener implements View.OnClickListener {

    public final CustomDotSelectActivity activity;

    public CustomDotListRefreshListener(CustomDotSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.photoContainer.removeAllViews();

        // addAll fills a separate list, so the loop walks its own list rather than
        // activity.dotItems itself.
        ArrayList<NamedType> drawList = new ArrayList<>();
        LayoutInflater layInf = LayoutInflater.from(activity);
        drawList.addAll(activity.dotItems);

        // items are laid out three per row
        int count = 1;
        // Slot buffers for the row being built; an empty name and id 0 mean the slot was not
        // filled.
        String imageName1 = "", imageName2 = "", imageName3 = "";
        int photoId1 = 0, photoId2 = 0, photoId3 = 0;
        // count is the next slot (1 to 3) to fill. With five items, items 0 to 2 fill a row and
        // count reaches 4, so the row is emitted. Items 3 and 4 then fill slots 1 and 2, and that
        // row is emitted because i + 1 equals the size. Slot 3 of that row keeps id 0 and no name.
        for(int i=0; i<drawList.size(); i++){
            if(count == 1){
                photoId1 = drawList.get(i).id;
                imageName1 = drawList.get(i).name;
            }else if(count == 2){
                photoId2 = drawList.get(i).id;
                imageName2 = drawList.get(i).name;
            }else if(count == 3){
                photoId3 = drawList.get(i).id;
                imageName3 = drawList.get(i).name;
            }

            count++;

            // A row is emitted when three slots are filled or on the last item; an empty dotItems
            // list adds no rows at all.
            if(count > 3 || i + 1 == drawList.size()){
                // Each row is a fresh inflate with no parent, then added to photoContainer.
                @SuppressLint("InflateParams") View addView = layInf.inflate( R.layout.custom_dot_item, null);
                ImageView iv1 = addView.findViewById(R.id.iv_photo1);
                ImageView iv2 = addView.findViewById(R.id.iv_photo2);
                ImageView iv3 = addView.findViewById(R.id.iv_photo3);
                LinearLayout llv1 = addView.findViewById(R.id.ll_photo1);
                LinearLayout llv2 = addView.findViewById(R.id.ll_photo2);
                LinearLayout llv3 = addView.findViewById(R.id.ll_photo3);
                TextView tv1 = addView.findViewById(R.id.tv_photo1);
                TextView tv2 = addView.findViewById(R.id.tv_photo2);
                TextView tv3 = addView.findViewById(R.id.tv_photo3);

                ReminderUtils.setFontType(activity, tv1);
                ReminderUtils.setFontType(activity, tv2);
                ReminderUtils.setFontType(activity, tv3);
                tv1.setTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
                tv2.setTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));
                tv3.setTextColor(StringUtil.getColor(activity, R.color.errorNotiColor));

                // Only slots that received a non-empty name get a tag, and an untagged wrapper is
                // skipped by the label check below.
                if(!ReminderUtils.nvl(imageName1).equals("")){
                    llv1.setTag(imageName1);
                }

                if(!ReminderUtils.nvl(imageName2).equals("")){
                    llv2.setTag(imageName2);
                }

                if(!ReminderUtils.nvl(imageName3).equals("")){
                    llv3.setTag(imageName3);
                }

                // Every slot is passed to Glide, including one left at id 0 in a short final row.
                // override fixes the decoded size at 300 by 300, and dontTransform skips any
                // transformation.
                Glide.with(activity).load(photoId1).apply(LogUtil.newRequestOptions().override(300, 300).dontTransform()).into(iv1);
                Glide.with(activity).load(photoId2).apply(LogUtil.newRequestOptions().override(300, 300).dontTransform()).into(iv2);
                Glide.with(activity).load(photoId3).apply(LogUtil.newRequestOptions().override(300, 300).dontTransform()).into(iv3);
                // Resetting the buffers and count starts the next row empty; without it a short
                // final row would reuse names and ids from the row before.
                imageName1 = "";imageName2 = "";imageName3 = "";
                photoId1 = 0;photoId2 = 0;photoId3 = 0;count = 1;

                // Labels start hidden. One is shown only when isPaid is false and isCodeThree
                // matches that slot's tag.
                tv1.setVisibility(View.INVISIBLE);
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.INVISIBLE);

                if(!activity.isPaid){
                    if(llv1.getTag() != null){
                        // isCodeThree receives the wrapper's tag string, which is the item's name.
                        if(activity.isCodeThree(llv1.getTag().toString())) {
                            tv1.setVisibility(View.VISIBLE);
                        }else{
                            tv1.setVisibility(View.INVISIBLE);
                        }
                    }
                    if(llv2.getTag() != null){
                        if(activity.isCodeThree(llv2.getTag().toString())) {
                            tv2.setVisibility(View.VISIBLE);
                        }else{
                            tv2.setVisibility(View.INVISIBLE);
                        }
                    }
                    if(llv3.getTag() != null){
                        if(activity.isCodeThree(llv3.getTag().toString())) {
                            tv3.setVisibility(View.VISIBLE);
                        }else{
                            tv3.setVisibility(View.INVISIBLE);
                        }
                    }
                }else{
                    tv1.setVisibility(View.INVISIBLE);
                    tv2.setVisibility(View.INVISIBLE);
                    tv3.setVisibility(View.INVISIBLE);
                }

                // Each image's listener is built with that slot's wrapper layout, which carries
                // the slot's name tag.
                iv1.setOnClickListener(new DotSelectListener(activity, llv1));
                iv2.setOnClickListener(new CustomDotSelectItemClickListener(activity, llv2));
                iv3.setOnClickListener(new CustomDotClickListener(activity, llv3));

                // Rows are appended in order, so the grid follows the order of dotItems.
                activity.photoContainer.addView(addView);
            }
        }
    }
}
