/*
 * Builds the same multipart form as FormUploader but sends it through the shared RetryHttpClient,
 * so each POST may be repeated up to three times before connect() reports its result. Text fields,
 * file parts and reply handling follow the same rules: an unsuccessful reply, a failed call, or a
 * body that fails to parse gives null.
 */
package app.upload;

import app.util.ReminderUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class RetryFormUploader {

    public RetryHttpClient retryClient  = RetryHttpClient.getInstance();

    public HashMap<String, String> formFields;
    public HashMap<String, File> files;
    public String url;

    public RetryFormUploader(String from_url, HashMap<String, String> map, HashMap<String, File> map_file)
    {
        url = from_url;
        formFields = map;
        files = map_file;
    }

    public RetryFormUploader(String from_url, HashMap<String, String> map)
    {
        url = from_url;
        formFields = map;
    }

    public RetryFormUploader(String from_url)
    {
        url = from_url;
    }



    public JSONObject connect() {

        JSONObject rs = null;
        MultipartBody.Builder body_fields = new MultipartBody.Builder();
        body_fields.setType(MultipartBody.FORM);
        // Always the first part, ahead of any caller field with the same name.
        body_fields.addFormDataPart("device","100");

        RequestBody file_attach;
        if(formFields != null) {
            for(String key : formFields.keySet()) {
                body_fields.addFormDataPart(key,formFields.get(key));
            }
        }

        if(files != null) {

            // The sorted copy fixes file part order by key and leaves the caller's map as it was.
            Map<String, File> file_map = new TreeMap<>(files);

            for(String key : file_map.keySet()) {
                File file = file_map.get(key);
                if(file == null){
                    // missing file is sent as an empty part
                    file_attach = RequestBody.create(MediaType.parse("multipart/form-data"), new byte[0]);
                    body_fields.addFormDataPart(key,"",  file_attach);
                    continue;
                }
                // Nonexistent files add no part at all, unlike null entries, which still send an
                // empty part.
                if(!file.exists()){
                    continue;
                }
                // The file is read when the body is written, so it must still exist while the
                // request is sent, including on each retry.
                file_attach = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body_fields.addFormDataPart(key, file.getName(),  file_attach);

            }

        }
        MultipartBody requestBody = body_fields.build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        Response response = null;
        try {

            response = retryClient.client.newCall(request).execute();
            // Here response is whatever the retry interceptor returned: the first successful one,
            // or the last attempt's.
            if((response != null) && (response.isSuccessful())) {
                String raw_str = response.body().string().toString();
                if(!ReminderUtils.nvl(raw_str).equals(""))
                    rs = new JSONObject(raw_str);
            }

        } catch(Exception e) {
            // if the server does not return json
            e.printStackTrace();
        }
        if(response != null)
            response.close();
        
        return rs;

    }


}
