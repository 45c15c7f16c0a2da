/*
 * Runs a walkthrough made of a swipeable ViewPager of full-screen guide images chosen by the
 * device language, a row of page dots and a text that reads skip or close. onCreate fills
 * guideImages with drawable ids and hands that same list to GuidePagerAdapter, which builds one
 * image view per page on demand. It also registers a page listener, which stores the selected page
 * in currentPage, calls updateDots to light the matching dot, and switches the text to close on
 * the last page. Tapping the text or pressing back ends the screen with no transition animation.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.BaseActivity;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.LogUtil;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.ExtendedViewPager;
import kr.co.cysaria.myremind.util.PhotoImageView;

public class AppGuideActivity extends BaseActivity {
  /**
   * Zero-based index of the selected page; updateDots reads it, and only values 0 to 9 light a
   * dot.
   */
  public int currentPage = 0;
  public ImageView dot1;
  public ImageView dot10;
  public ImageView dot2;
  public ImageView dot3;
  public ImageView dot4;
  public ImageView dot5;
  public ImageView dot6;
  public ImageView dot7;
  public ImageView dot8;
  public ImageView dot9;
  /**
   * Drawable resource ids in page order. The adapter holds this same list, so its size is the page
   * count and also sets how many dots are shown.
   */
  public ArrayList<Integer> guideImages = new ArrayList<>();
  public GuidePagerAdapter pagerAdapter;
  public TextView skipOrCloseText;
  /**
   * onDestroy deletes the file at this path when it is non-empty.
   */
  public String tempFilePath = "";
  public ExtendedViewPager viewPager;

  /**
   * Pager adapter over a list of drawable ids that creates each page view only when the ViewPager
   * asks for it, and removes it when the page leaves the retained window.
   */
  public class GuidePagerAdapter extends PagerAdapter {
    public ArrayList<Integer> images = new ArrayList<>();

    /**
     * The context argument is not stored, because Glide and the page views use the enclosing
     * activity. The list is kept by reference, not copied.
     */
    public GuidePagerAdapter(Context context, ArrayList<Integer> images) {
      this.images = images;
    }

    @Override
    public int getCount() {
      return this.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
      // instantiateItem returns the page view itself as the key object, so comparing by identity
      // is enough to match a view to its page.
      return view == ((View) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
      // Builds a new view on every call; the pager only asks for pages inside its offscreen
      // window, so recent pages are not rebuilt.
      PhotoImageView guidePageView = new PhotoImageView(AppGuideActivity.this);
      // Glide loads the resource id asynchronously, so the view is returned at once and shows the
      // image when loading completes.
      Glide.with(AppGuideActivity.this).load(this.images.get(i))
          .apply(new RequestOptions().centerCrop().dontAnimate().dontTransform())
          .into((ImageView) guidePageView);

      ((ViewPager) viewGroup).addView(guidePageView, 0);
      return guidePageView;
    }

    /**
     * obj is the view that instantiateItem returned as its key, so removing it detaches exactly
     * that page.
     */
    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
      ((ViewPager) viewGroup).removeView((View) obj);
    }
  }

  /**
   * Resets all ten dots to off, then turns on the one for currentPage. For example, page 3 lights
   * dot4, and a page outside 0 to 9 leaves every dot off. Visibility is not touched, so hidden
   * dots stay hidden.
   */
  public final void updateDots() {
    this.dot1.setImageResource(R.drawable.dot_off);
    this.dot2.setImageResource(R.drawable.dot_off);
    this.dot3.setImageResource(R.drawable.dot_off);
    this.dot4.setImageResource(R.drawable.dot_off);
    this.dot5.setImageResource(R.drawable.dot_off);
    this.dot6.setImageResource(R.drawable.dot_off);
    this.dot7.setImageResource(R.drawable.dot_off);
    this.dot8.setImageResource(R.drawable.dot_off);
    this.dot9.setImageResource(R.drawable.dot_off);
    this.dot10.setImageResource(R.drawable.dot_off);

    int page = this.currentPage;
    if (page == 0) {
      this.dot1.setImageResource(R.drawable.dot_on);
    } else if (page == 1) {
      this.dot2.setImageResource(R.drawable.dot_on);
    } else if (page == 2) {
      this.dot3.setImageResource(R.drawable.dot_on);
    } else if (page == 3) {
      this.dot4.setImageResource(R.drawable.dot_on);
    } else if (page == 4) {
      this.dot5.setImageResource(R.drawable.dot_on);
    } else if (page == 5) {
      this.dot6.setImageResource(R.drawable.dot_on);
    } else if (page == 6) {
      this.dot7.setImageResource(R.drawable.dot_on);
    } else if (page == 7) {
      this.dot8.setImageResource(R.drawable.dot_on);
    } else if (page == 8) {
      this.dot9.setImageResource(R.drawable.dot_on);
    } else if (page == 9) {
      this.dot10.setImageResource(R.drawable.dot_on);
    }
  }

  /**
   * Passing 0 for both transitions suppresses the exit animation, matching what a tap on the skip
   * or close text does.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
    overridePendingTransition(0, 0);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_app_guide);
    MyRemindApplication myRemindApplication = (MyRemindApplication) getApplication();
    this.viewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
    this.dot1 = (ImageView) findViewById(R.id.iv_dot1);
    this.dot2 = (ImageView) findViewById(R.id.iv_dot2);
    this.dot3 = (ImageView) findViewById(R.id.iv_dot3);
    this.dot4 = (ImageView) findViewById(R.id.iv_dot4);
    this.dot5 = (ImageView) findViewById(R.id.iv_dot5);
    this.dot6 = (ImageView) findViewById(R.id.iv_dot6);
    this.dot7 = (ImageView) findViewById(R.id.iv_dot7);
    this.dot8 = (ImageView) findViewById(R.id.iv_dot8);
    this.dot9 = (ImageView) findViewById(R.id.iv_dot9);
    this.dot10 = (ImageView) findViewById(R.id.iv_dot10);
    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_root);
    this.skipOrCloseText = (TextView) findViewById(R.id.tv_permi);

    // The language code of the first locale in the configuration decides the image set: ko and ja
    // have their own eight images, and any other language falls back to the _en images.
    String locale = LogUtil.languageCodeOf(getApplicationContext().getResources().getConfiguration().getLocales().get(0));
    if (ReminderUtils.nvl(locale).equals("ko")) {
      this.guideImages.add(Integer.valueOf(R.drawable.guide1));
      this.guideImages.add(Integer.valueOf(R.drawable.guide2));
      this.guideImages.add(Integer.valueOf(R.drawable.guide3));
      this.guideImages.add(Integer.valueOf(R.drawable.guide4));
      this.guideImages.add(Integer.valueOf(R.drawable.guide5));
      this.guideImages.add(Integer.valueOf(R.drawable.guide6));
      this.guideImages.add(Integer.valueOf(R.drawable.guide7));
      this.guideImages.add(Integer.valueOf(R.drawable.guide8));
    } else if (ReminderUtils.nvl(locale).equals("ja")) {
      this.guideImages.add(Integer.valueOf(R.drawable.guide1_ja));
      this.guideImages.add(Integer.valueOf(R.drawable.guide2_ja));
      this.guideImages.add(Integer.valueOf(R.drawable.guide3_ja));
      this.guideImages.add(Integer.valueOf(R.drawable.guide4_ja));
      this.guideImages.add(Integer.valueOf(R.drawable.guide5_ja));
      this.guideImages.add(Integer.valueOf(R.drawable.guide6_ja));
      this.guideImages.add(Integer.valueOf(R.drawable.guide7_ja));
      this.guideImages.add(Integer.valueOf(R.drawable.guide8_ja));
    } else {
      this.guideImages.add(Integer.valueOf(R.drawable.guide1_en));
      this.guideImages.add(Integer.valueOf(R.drawable.guide2_en));
      this.guideImages.add(Integer.valueOf(R.drawable.guide3_en));
      this.guideImages.add(Integer.valueOf(R.drawable.guide4_en));
      this.guideImages.add(Integer.valueOf(R.drawable.guide5_en));
      this.guideImages.add(Integer.valueOf(R.drawable.guide6_en));
      this.guideImages.add(Integer.valueOf(R.drawable.guide7_en));
      this.guideImages.add(Integer.valueOf(R.drawable.guide8_en));
    }

    // Theme colours are parsed here but not applied to any view.
    AppSettings.getInstance();
    Color.parseColor(AppSettings.topBgColor);
    AppSettings.getInstance();
    Color.parseColor(AppSettings.topFontColor);
    AppSettings.getInstance();
    Color.parseColor(AppSettings.bgColor);
    AppSettings.getInstance();
    Color.parseColor(AppSettings.fontColor);
    AppSettings.getInstance();
    Color.parseColor(AppSettings.pointColor);
    AppSettings.getInstance();
    Color.parseColor(AppSettings.lineColor);
    AppSettings.getInstance();
    Color.parseColor(AppSettings.titleLineColor);
    AppSettings.getInstance();
    AppSettings.getInstance();
    AppSettings.getInstance();

    // The adapter gets the same list object, so the eight ids added above become its pages.
    this.pagerAdapter = new GuidePagerAdapter(this, this.guideImages);
    this.viewPager.setAdapter(this.pagerAdapter);
    // Keeps three pages on each side of the current one built. With eight pages up to seven views
    // exist at once, and swiping back and forth does not reload nearby pages through Glide.
    this.viewPager.setOffscreenPageLimit(3);

    this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int i) {
      }

      @Override
      public void onPageScrolled(int i, float f, int i2) {
      }

      // Runs when the pager settles on a new page. The last index is size minus one, so with eight
      // images position 7 shows the close label and positions 0 to 6 show skip.
      @Override
      public void onPageSelected(int position) {
        AppGuideActivity.this.currentPage = position;
        AppGuideActivity.this.updateDots();
        if (position == AppGuideActivity.this.guideImages.size() - 1) {
          AppGuideActivity.this.skipOrCloseText.setText(R.string.app_guide_close);
        } else {
          AppGuideActivity.this.skipOrCloseText.setText(R.string.app_guide_skip);
        }
      }
    });
    // Starts on the first page. The first dot is lit by the explicit updateDots call below rather
    // than by this triggering the page listener.
    this.viewPager.setCurrentItem(0);

    // All dots are hidden first, then the first N are shown, where N is the page count. With eight
    // images dots 1 to 8 appear and 9 and 10 stay gone. A single page, an empty list or more than
    // ten pages leave every dot hidden.
    this.dot1.setVisibility(View.GONE);
    this.dot2.setVisibility(View.GONE);
    this.dot3.setVisibility(View.GONE);
    this.dot4.setVisibility(View.GONE);
    this.dot5.setVisibility(View.GONE);
    this.dot6.setVisibility(View.GONE);
    this.dot7.setVisibility(View.GONE);
    this.dot8.setVisibility(View.GONE);
    this.dot9.setVisibility(View.GONE);
    this.dot10.setVisibility(View.GONE);

    if (this.guideImages.size() == 1) {
      // A single page shows no dots.
    } else if (this.guideImages.size() == 2) {
      this.dot1.setVisibility(View.VISIBLE);
      this.dot2.setVisibility(View.VISIBLE);
    } else if (this.guideImages.size() == 3) {
      this.dot1.setVisibility(View.VISIBLE);
      this.dot2.setVisibility(View.VISIBLE);
      this.dot3.setVisibility(View.VISIBLE);
    } else if (this.guideImages.size() == 4) {
      this.dot1.setVisibility(View.VISIBLE);
      this.dot2.setVisibility(View.VISIBLE);
      this.dot3.setVisibility(View.VISIBLE);
      this.dot4.setVisibility(View.VISIBLE);
    } else if (this.guideImages.size() == 5) {
      this.dot1.setVisibility(View.VISIBLE);
      this.dot2.setVisibility(View.VISIBLE);
      this.dot3.setVisibility(View.VISIBLE);
      this.dot4.setVisibility(View.VISIBLE);
      this.dot5.setVisibility(View.VISIBLE);
    } else if (this.guideImages.size() == 6) {
      this.dot1.setVisibility(View.VISIBLE);
      this.dot2.setVisibility(View.VISIBLE);
      this.dot3.setVisibility(View.VISIBLE);
      this.dot4.setVisibility(View.VISIBLE);
      this.dot5.setVisibility(View.VISIBLE);
      this.dot6.setVisibility(View.VISIBLE);
    } else if (this.guideImages.size() == 7) {
      this.dot1.setVisibility(View.VISIBLE);
      this.dot2.setVisibility(View.VISIBLE);
      this.dot3.setVisibility(View.VISIBLE);
      this.dot4.setVisibility(View.VISIBLE);
      this.dot5.setVisibility(View.VISIBLE);
      this.dot6.setVisibility(View.VISIBLE);
      this.dot7.setVisibility(View.VISIBLE);
    } else if (this.guideImages.size() == 8) {
      this.dot1.setVisibility(View.VISIBLE);
      this.dot2.setVisibility(View.VISIBLE);
      this.dot3.setVisibility(View.VISIBLE);
      this.dot4.setVisibility(View.VISIBLE);
      this.dot5.setVisibility(View.VISIBLE);
      this.dot6.setVisibility(View.VISIBLE);
      this.dot7.setVisibility(View.VISIBLE);
      this.dot8.setVisibility(View.VISIBLE);
    } else if (this.guideImages.size() == 9) {
      this.dot1.setVisibility(View.VISIBLE);
      this.dot2.setVisibility(View.VISIBLE);
      this.dot3.setVisibility(View.VISIBLE);
      this.dot4.setVisibility(View.VISIBLE);
      this.dot5.setVisibility(View.VISIBLE);
      this.dot6.setVisibility(View.VISIBLE);
      this.dot7.setVisibility(View.VISIBLE);
      this.dot8.setVisibility(View.VISIBLE);
      this.dot9.setVisibility(View.VISIBLE);
    } else if (this.guideImages.size() == 10) {
      this.dot1.setVisibility(View.VISIBLE);
      this.dot2.setVisibility(View.VISIBLE);
      this.dot3.setVisibility(View.VISIBLE);
      this.dot4.setVisibility(View.VISIBLE);
      this.dot5.setVisibility(View.VISIBLE);
      this.dot6.setVisibility(View.VISIBLE);
      this.dot7.setVisibility(View.VISIBLE);
      this.dot8.setVisibility(View.VISIBLE);
      this.dot9.setVisibility(View.VISIBLE);
      this.dot10.setVisibility(View.VISIBLE);
    }

    // Lights dot1 for the initial page, since currentPage is still 0. The skip or close text is
    // not set here, so it keeps the layout's text until the first page change.
    updateDots();

    // Finishes from any page, so the text acts as skip before the last page and as close on it; no
    // transition animation plays.
    this.skipOrCloseText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppGuideActivity.this.finish();
        AppGuideActivity.this.overridePendingTransition(0, 0);
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The check skips the delete for the empty default, so a file is removed only when a path was
    // recorded.
    if (!ReminderUtils.nvl(this.tempFilePath).equals("")) {
      StringUtil.fileDelete(this.tempFilePath);
    }
  }
}
