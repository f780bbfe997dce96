/*
 * Builds a POST body from the params. With no files it is a form-encoded body. Otherwise it is a
 * multipart form whose text fields come first and whose files follow, each optionally wrapped to
 * report upload progress.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.request;

import com.torteren.abeastpeoject.RxRetrofitHttp.body.ProgressRequestBody;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpParams;

import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * @Description:POST 请求：参数作表单提交；放了文件时用 multipart，并报告上传进度
 */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder buildRequest() {
        RequestBody body;
        // With no params at all this branch still runs and sends an empty form body.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, HttpParams.FileWrapper> param : params.fileParamsMap.entrySet()) {
                HttpParams.FileWrapper wrapper = param.getValue();
                // The content type is guessed from the file name's extension, so photo.png gives
                // image/png; unknown names fall back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(wrapper.fileName);
                // The file is read from disk when the body is written, on each attempt.
                RequestBody file = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), wrapper.file);
                multipart.addFormDataPart(param.getKey(), wrapper.fileName,
                        wrapper.responseCallBack == null ? file : new ProgressRequestBody(file, wrapper.responseCallBack));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(resolveUrl()).post(body);
    }
}
