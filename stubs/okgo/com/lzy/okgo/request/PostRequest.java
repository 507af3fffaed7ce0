// Stand-in for the OkGo library (com.lzy.okgo): only the members this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A POST; a form body, or a multipart body when a file is among the parameters. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        params.add(new Object[]{key, file});
        return this;
    }

    @Override
    public okhttp3.Request generateRequest() {
        boolean multipart = false;
        for (Object[] p : params) multipart |= p[1] instanceof File;
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] p : params) {
                if (p[1] instanceof File) {
                    File file = (File) p[1];
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    builder.addFormDataPart((String) p[0], file.getName(), RequestBody.create(file, mediaType));
                } else {
                    builder.addFormDataPart((String) p[0], p[1] == null ? "" : (String) p[1]);
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Object[] p : params) builder.add((String) p[0], p[1] == null ? "" : (String) p[1]);
            body = builder.build();
        }
        // The body is sent as built, with no upload progress reporting, unlike OkGo, which wraps
        // it so the callback hears of upload progress.
        return new okhttp3.Request.Builder().url(url).post(body).build();
    }
}
