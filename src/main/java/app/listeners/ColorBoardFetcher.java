/*
 * Fetches the color board list from the server as a Callable, so the caller decides which thread
 * runs the blocking request. The form it sends carries the sort order, the activity's locale, an
 * email field and a key.
 */
package app.listeners;

import app.upload.RetryFormUploader;

import java.util.HashMap;

import kr.co.cysaria.myremind.activity.ColorBoardActivity;

// 컬러 게시판 데이터를 서버에서 불러온다
public final class ColorBoardFetcher implements java.util.concurrent.Callable {

    public final kr.co.cysaria.myremind.activity.ColorBoardActivity activity;
    public final String sort;

    public ColorBoardFetcher(kr.co.cysaria.myremind.activity.ColorBoardActivity activity, String sort) {
        this.activity = activity;
        this.sort = sort;
    }

    /**
     * The locale is read from the activity when call() runs, not at construction. The result is
     * whatever RetryFormUploader.connect returns, passed back untyped as Object.
     */
    @Override public final Object call() {
        ColorBoardActivity a = activity;
        String s = sort;
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("email", "");
        param.put("sort", s);
        param.put("lan", a.locale);
        param.put("key", "YOUR_API_KEY");
        return new RetryFormUploader("https://share.example/api/colorBoard.php", param).connect();
    }
}
