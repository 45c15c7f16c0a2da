/*
 * Posts a multipart form to one URL and returns the server's reply parsed as JSON. Each instance
 * keeps a URL, a map of text fields and a map of files, and connect() builds a fresh body from
 * them on every call. It sends that body through the single client from HttpClientHolder, so all
 * uploaders share its timeouts and ServerRoute interceptor.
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
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class FormUploader {

    public HttpClientHolder client  = HttpClientHolder.getInstance();

    public HashMap<String, String> formFields;
    public HashMap<String, File> files;
    public String url;

    public FormUploader(String from_url, HashMap<String, String> map, HashMap<String, File> map_file)
    {
        url = from_url;
        formFields = map;
        files = map_file;
    }

    public FormUploader(String from_url, HashMap<String, String> map)
    {
        url = from_url;
        formFields = map;
    }

    public FormUploader(String from_url)
    {
        url = from_url;
    }


    public JSONObject connect() {
        JSONObject rs = null;

        MultipartBody.Builder  body_fields = new MultipartBody.Builder();
        body_fields.setType(MultipartBody.FORM);
        // Added before the caller's fields, so a caller's own "device" key becomes a second part
        // with the same name instead of replacing this one.
        body_fields.addFormDataPart("device","100");

        RequestBody file_attach;
        if(formFields != null) {
            for(Iterator iterator = formFields.keySet().iterator(); iterator.hasNext();) {
                String key = (String)iterator.next();
                body_fields.addFormDataPart(key,formFields.get(key));

            }
        }

        if(files != null) {

            // Copying into a TreeMap sends file parts in key order, e.g. "a" before "b", while
            // text fields follow the HashMap's order.
            Map<String, File> file_map = new TreeMap<>(files);

            for(Iterator iterator = file_map.keySet().iterator(); iterator.hasNext();) {
                String key = (String)iterator.next();
                File file = file_map.get(key);
                if(file == null){
                    // missing file is sent as an empty part
                    file_attach = RequestBody.create(MediaType.parse("multipart/form-data"), new byte[0]);
                    body_fields.addFormDataPart(key,"",  file_attach);
                    continue;
                }
                // Files that are not on disk are dropped without adding any part or raising an
                // error.
                if(!file.exists()){
                    continue;
                }
                file_attach = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body_fields.addFormDataPart(key, file.getName(),  file_attach);

            }

        }
        MultipartBody requestBody = body_fields.build();
        Request request = new Request.Builder()
                .url(this.url)
                .post(requestBody)
                .build();

        Response response = null;
        try {
            response = client.client.newCall(request).execute();

            // A non-2xx status, a body that is not JSON, or a failed call leaves rs null, so
            // callers get null for every kind of failure.
            if((response != null) && (response.isSuccessful())) {
                String raw_str = response.body().string().toString();
                if(!ReminderUtils.nvl(raw_str).equals(""))
                    rs = new JSONObject(raw_str);
            }

        } catch(Exception e) {
            // if the server does not return json
            e.printStackTrace();
        }

        // Closed outside the try so the connection is released even when reading or parsing threw.
        if(response != null)
            response.close();

        return rs;

    }



}
