/*
 * Downloads one file from a server into a local folder and reports the outcome from call() as an
 * Integer. The value is 0 when the whole body was copied and -1 when any step threw. The request
 * URL is baseUrl plus a fileName query parameter, passed through ServerRoute before opening. The
 * file is written to savePath/fileName.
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

/**
 * 파일을 다운로드 하여 저장 경로에 저장한다.
 * 
 */
public final class FileDownloadTask implements Callable {

    public final String savePath;
    public final String baseUrl;
    public final String fileName;

    @Override
    public final Object call() {

        // Stays -1 unless the copy loop finishes and both streams close without an exception.
        int result = -1;
        try {
            File sdcard = new File(this.savePath);
            // mkdirs also creates any missing parent folders of savePath.
            if (!sdcard.exists()) {
                sdcard.mkdirs();
            }

            // For example, a baseUrl of "base" and a fileName of "a.txt" give
            // "base?fileName=a.txt"; fileName is inserted without URL encoding.
            String fileUrl = this.baseUrl + "?fileName=" + this.fileName;

            URL url = ServerRoute.route(new URL(fileUrl));
            URLConnection conn = url.openConnection();
            conn.connect();
            int fileLength = conn.getContentLength();

            InputStream inStream = new BufferedInputStream(url.openStream());
            OutputStream outStream = new FileOutputStream(this.savePath + "/"
                    + this.fileName);

            byte[] buffer = new byte[1024];
            int len;

            // Copies in 1024-byte chunks until read returns -1 at end of stream; each write uses
            // len, so a short last chunk is written exactly.
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }

            outStream.flush();
            outStream.close();
            inStream.close();

            result = 0;

        } catch (Exception e) {
        }

        return result;
    }

    public FileDownloadTask(String savePath, String baseUrl, String fileName) {
        this.savePath = savePath;
        this.baseUrl = baseUrl;
        this.fileName = fileName;
    }
}
