/*
 * Shows a shared item to the user after the app is opened by a link whose query parameter "uid"
 * names it, and lets the user save that item. onCreate reads the id and themes the screen from
 * AppSettings. It then runs ShareOnetimeRequestTask on an io thread and sends the result or error,
 * on the main thread, to handler objects that are given this activity. Tapping the download area
 * runs ShareUrlImportTask the same way. Messages 1000 and 5000 on the main-thread Handler update
 * the message panel and the success view. The back key, the back area and the success image all
 * leave through openMainActivity, which reads the shared fields type and date.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.ShareUrlImportTask;
import app.listeners.UrlSchemeErrorListener;
import app.listeners.ShareOnetimeRequestTask;
import app.listeners.UrlSchemeErrorHandler;
import app.listeners.ShareResponseHandler;
import app.listeners.UrlSchemeResultListener;
import app.listeners.BaseActivity;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.LoadingDialog;
import app.util.StringUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class UrlSchemeReceiver extends BaseActivity {




    /**
     * Each request below reassigns this field, so it holds only the subscription started most
     * recently.
     */
    public Disposable disposable;


    /**
     * Filled from the "uid" query parameter in onCreate; if it is still empty after that, onCreate
     * calls finish.
     */
    public String userId = "";
    public String type = "";
    public String date = "";
    public String endDate = "";
    /**
     * Copied from AppSettings in onCreate and passed to every date format call in the handler.
     */
    public int dateNotiType = 0;
    /**
     * Language code of the first configured locale, for example "en", used when the handler
     * formats dates.
     */
    public String language="";

    public MyRemindApplication application;



    public LinearLayout downLayout;
    public LinearLayout messageLayout;
    public ImageView photoView;
    public TextView shareMsgView;
    public TextView titleView, dateView, messageView;
    public LoadingDialog progressDialog = null;

    public RemindDao memoDb = null;



    public LinearLayout rootLayout;
    public ImageView  myPhotoView;
    public ImageView characterView,stickerView,dotView;
    public RelativeLayout headLayout,backLayout;

    public ImageView backView;

    public LinearLayout stickerLayout;



    /**
     * When type is "MEMO", sets the application's gotoMemoList flag before MainActivity starts. It
     * passes date as an extra, and finish() keeps this screen from staying behind MainActivity.
     */
    public final void openMainActivity(){

        if(ReminderUtils.nvl(type).equals("MEMO")){
            if(application!=null)application.gotoMemoList=true;
        }

        Intent myIntent = new Intent(UrlSchemeReceiver.this, MainActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.putExtra("date",date);
        startActivity(myIntent);
        finish();
    }






    /**
     * Zero resource ids given to overridePendingTransition turn off the close animation.
     */
    public static final int noTransition = 0;


    /**
     * Any exception from dismiss is swallowed, so calling this when no dialog is showing does
     * nothing.
     */
    public final void dismissProgress() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dismisses any current dialog first, so the field refers to a single live dialog; if show
     * fails, the exception is ignored.
     */
    public final void showProgress() {
        dismissProgress();
        try {
            this.progressDialog = LoadingDialog.show(UrlSchemeReceiver.this, "", "", true, true, null);
        } catch (Exception e) {
        }
    }

    // 1000: show the share message, 5000: the shared item was saved
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // The Handler is bound to the main looper, so handleMessage runs on the UI thread and
            // may change views even when the message is sent from another thread.
            switch (message.what) {

                case 1000:
                    // For what 1000, message.obj must be a String; any other type throws
                    // ClassCastException here.
                    String url = (String)message.obj;
                    messageLayout.setVisibility(LinearLayout.VISIBLE);
                    shareMsgView.setText(url);
                    break;

                case 5000:
                    // For what 5000, the download area is swapped for the success image, which
                    // also acts as a button back to the main screen.
                    downLayout.setVisibility(LinearLayout.GONE);
                    photoView.setVisibility(LinearLayout.VISIBLE);

                    if(ReminderUtils.nvl(type).equals("REMIND")) {
                        photoView.setImageResource(R.drawable.remind_success);

                        // Equal dates show a single day, for example "<start>\n<saved message>".
                        // Otherwise the text shows a range, "<start> ~ <end>\n<saved message>".
                        // Both are formatted with language and dateNotiType.
                        if(ReminderUtils.nvl(date).equals(ReminderUtils.nvl(endDate))){

                            String startDate = StringUtil.getTitleDateFormat(UrlSchemeReceiver.this, language, date, 0,dateNotiType);
                            dateView.setText(startDate + "\n" + getResources().getString(R.string.remind_down_msg));
                        }
                        else{
                            String startDate = StringUtil.getTitleDateFormat(UrlSchemeReceiver.this,language,date,0,dateNotiType);
                            String endsDate = StringUtil.getTitleDateFormat(UrlSchemeReceiver.this,language,endDate,0,dateNotiType);
                            dateView.setText(startDate+" ~ "+endsDate+"\n"+
                                    getResources().getString(R.string.remind_down_msg));
                        }
                    }else{
                        // Every type other than "REMIND", including an empty one, gets the memo
                        // success image and leaves dateView unchanged.
                        photoView.setImageResource(R.drawable.memo_success);

                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application = (MyRemindApplication) getApplication();

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_url_receiver);

        photoView =(ImageView) findViewById(R.id.iv_photo);
        downLayout = (LinearLayout) findViewById(R.id.ll_down);
        TextView downMsgView = (TextView) findViewById(R.id.tv_down);
        shareMsgView = (TextView) findViewById(R.id.tv_share_msg);


        characterView = (ImageView) findViewById(R.id.iv_character);
        stickerView = (ImageView) findViewById(R.id.iv_sticker);


        rootLayout = (LinearLayout)findViewById(R.id.ll_root);

        characterView = (ImageView) findViewById(R.id.iv_character);
        stickerView = (ImageView) findViewById(R.id.iv_sticker);

        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);


        headLayout = findViewById(R.id.rl_head);

        titleView = (TextView) findViewById(R.id.tv_title);
        dateView = (TextView) findViewById(R.id.tv_date);
        messageView = (TextView) findViewById(R.id.tv_msg);

        backLayout = findViewById(R.id.rl_back);

        messageLayout = (LinearLayout) findViewById(R.id.ll_msg);

        backView = (ImageView) findViewById(R.id.iv_back);

        myPhotoView  = (ImageView) findViewById(R.id.iv_my_photo);

        dotView = (ImageView) findViewById(R.id.iv_dot);




        // Without intent data, userId keeps its empty default.
        if(getIntent() !=null){

            Uri intentUri = getIntent().getData();

            if(intentUri !=null){
                userId = intentUri.getQueryParameter("uid");

            }

        }

        // finish() does not return from onCreate, so the theming and the request below still run
        // with an empty id.
        if(ReminderUtils.nvl(userId).equals("")){
            finish();
            overridePendingTransition(noTransition, noTransition);
        }





        memoDb = new RemindDao(UrlSchemeReceiver.this);

        int version = Build.VERSION.SDK_INT;

        language = getResources().getConfiguration().getLocales().get(0).getLanguage();

        AppSettings conf = AppSettings.getInstance();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. These
        // reads are outside any try, so such a value ends onCreate.
        int topBgColor = Color.parseColor(AppSettings.topBgColor);

        conf = AppSettings.getInstance();
        int topFontColor = Color.parseColor(AppSettings.topFontColor);

        conf = AppSettings.getInstance();
        int bgColor = Color.parseColor(AppSettings.bgColor);

        conf = AppSettings.getInstance();
        int fontColor = Color.parseColor(AppSettings.fontColor);

        conf = AppSettings.getInstance();
        int pointColor = Color.parseColor(AppSettings.pointColor);

        conf = AppSettings.getInstance();
        int lineColor = Color.parseColor(AppSettings.lineColor);

        conf = AppSettings.getInstance();
        int titleLineColor = Color.parseColor(AppSettings.titleLineColor);


        conf = AppSettings.getInstance();
        // A value of 1 selects dark status-bar icons, and any other value clears that appearance.
        // This is applied through WindowInsetsController on API 30 and above, and through system
        // UI flags on older versions.
        int tFontType = AppSettings.statusBarFontColor;

        conf = AppSettings.getInstance();
        int topBgIcon = AppSettings.topBgIcon;

        conf = AppSettings.getInstance();

        conf = AppSettings.getInstance();
        dateNotiType = AppSettings.dateNotiType;

        conf = AppSettings.getInstance();


        // Any failure while styling the window is ignored, which leaves the default status bar.
        try{

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            if (version >=  Build.VERSION_CODES.R) {

                final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                if(tFontType==1) insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                else insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);

            }
            else{

                if(tFontType==1) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else getWindow().getDecorView().setSystemUiVisibility(0);


            }

        }
        catch(Exception e){}


        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);


        // The cast throws if the background is not a GradientDrawable; the exception is ignored
        // and the background stays as it is.
        try{ ((GradientDrawable)stickerLayout.getBackground()).setColor(bgColor); }catch(Exception e){}



        ReminderUtils.setFontTypeBold(UrlSchemeReceiver.this,titleView);
        ReminderUtils.setFontType(UrlSchemeReceiver.this,dateView);
        ReminderUtils.setFontTypeBold(UrlSchemeReceiver.this,messageView);
        ReminderUtils.setFontTypeBold(UrlSchemeReceiver.this,dateView);

        titleView.setTextColor(topFontColor);
        dateView.setTextColor(fontColor);
        messageView.setTextColor(fontColor);


        // A topBgIcon of 0 selects back_w; any other value selects back.
        if(topBgIcon==0) backView.setImageResource(R.drawable.back_w);
        else backView.setImageResource(R.drawable.back);

        conf = AppSettings.getInstance();
        // charType "C" shows a built-in character image, and "P" loads charName as a local file
        // path. Any other value hides both views.
        if(ReminderUtils.nvl( AppSettings.charType).equals("C")) {

            myPhotoView.setVisibility(View.GONE);

            conf = AppSettings.getInstance();
            characterView.setImageResource(StringUtil.getCharImage(AppSettings.charName));
        }
        else {
            conf = AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.charType).equals("P")) {

                characterView.setVisibility(View.GONE);


                Glide.with(UrlSchemeReceiver.this)
                        .load("file://" + AppSettings.charName)
                        .apply(new RequestOptions().override(300, 300).dontTransform())
                        .into(myPhotoView);
            }
            else {
                myPhotoView.setVisibility(View.GONE);
                characterView.setVisibility(View.GONE);
            }
        }


        conf = AppSettings.getInstance();
        // stickerType "S" shows a sticker image and "D" shows a dot image; any other value hides
        // both views.
        if(ReminderUtils.nvl( AppSettings.stickerType).equals("S")) {

            dotView.setVisibility(View.GONE);

            conf = AppSettings.getInstance();
            stickerView.setImageResource(StringUtil.getStickerImage(AppSettings.stickerName));
        }
        else {
            conf = AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.stickerType).equals("D")) {
                stickerView.setVisibility(View.GONE);

                conf = AppSettings.getInstance();
                dotView.setImageResource(ReminderUtils.getDotImage(AppSettings.stickerName));

            } else {
                dotView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
            }
        }

        String id = ReminderUtils.nvl(userId);

        // The progress dialog is shown before the request. The two handler objects below receive
        // the result or the error on the main thread, together with this activity.
        showProgress();

        disposable =
                Observable.fromCallable(new ShareOnetimeRequestTask(id))
                        .subscribeOn( Schedulers.io() )
                        .observeOn( AndroidSchedulers.mainThread() )
                        .subscribe(
                                new ShareResponseHandler(UrlSchemeReceiver.this),
                                new UrlSchemeErrorListener(UrlSchemeReceiver.this)
                        );


        downLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String id = ReminderUtils.nvl(userId);

                // loadUserData runs on the main thread inside the click, before the import starts
                // on the io thread.
                ReminderUtils.loadUserData(UrlSchemeReceiver.this);

                showProgress();

                // Replacing disposable here drops the reference to the previous subscription.
                disposable =
                        Observable.fromCallable(new ShareUrlImportTask(UrlSchemeReceiver.this,id))
                                .subscribeOn( Schedulers.io() )
                                .observeOn( AndroidSchedulers.mainThread() )
                                .subscribe(
                                        new UrlSchemeResultListener(UrlSchemeReceiver.this),
                                        new UrlSchemeErrorHandler(UrlSchemeReceiver.this)
                                );





            }
        });

        // The back area and the success image both leave through openMainActivity, so the type and
        // date rules apply to both.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity();
            }
        });

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity();
            }
        });



    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes to the main screen and consumes the event. Menu is consumed and does nothing,
        // and every other key gets the default handling.
        switch(keyCode) {

            case KeyEvent.KEYCODE_BACK: {
                openMainActivity();
                return true;
            }
            case KeyEvent.KEYCODE_MENU:{
                return true;

            }


        }

        return super.onKeyDown(keyCode, event);
    }




}
