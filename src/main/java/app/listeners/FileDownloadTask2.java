/*
 * A Callable that downloads one file into folderPath and returns 0 on success or -1 if any step
 * throws. The request URL is url plus a fileName query parameter, passed through ServerRoute.route
 * before it is opened. The response body is copied to folderPath/fileName in 1024-byte chunks. It
 * does blocking network and file work, so it has to run off the Android main thread.
 */
package app.listeners;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

import app.upload.ServerRoute;

import kr.co.cysaria.myremind.activity.SplashActivity;

public final class FileDownloadTask2 implements Callable<Integer> {
    public final String folderPath;
    public final String url;
    public final String fileName;

    public FileDownloadTask2(String folderPath, String url, String fileName) {
        this.folderPath = folderPath;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final Integer call() {
        int none = SplashActivity.NONE;
        int result = -1;
        try {
            File sdcard = new File(folderPath);
            // Creates the folder and any missing parents. If that fails, opening the output stream
            // throws and the result stays -1.
            if (!sdcard.exists()) {
                sdcard.mkdirs();
            }

            // For example, a url of "base" and a fileName of "a.png" request
            // "base?fileName=a.png".
            String fileUrl = url + "?fileName=" + fileName;

            URL imgurl = ServerRoute.route(new URL(fileUrl));
            URLConnection ucon = imgurl.openConnection();
            ucon.connect();
            ucon.getContentLength();

            InputStream is = new BufferedInputStream(imgurl.openStream());
            OutputStream os = new FileOutputStream(folderPath + "/" + fileName);
            byte[] data = new byte[1024];
            int len = 0;
            // read returns -1 at the end of the stream, and each round writes only the len bytes
            // that were actually read.
            while ((len = is.read(data)) != -1) {
                os.write(data, 0, len);
            }
            os.flush();
            os.close();
            is.close();
            // The result becomes 0 only after every byte is written and both streams are closed;
            // any exception leaves it at -1.
            result = 0;
        } catch (Exception e) {
        }
        return result;
    }
}
