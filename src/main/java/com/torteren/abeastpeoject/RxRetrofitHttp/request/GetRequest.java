/*
 * Builds a GET request by appending every text param to the resolved url as a query parameter;
 * file params are left out.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * @Description:GET 请求，参数放在查询串里
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder buildRequest() {
        HttpUrl.Builder urlBuilder = resolveUrl().newBuilder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            // addQueryParameter percent-encodes the name and value and adds to, rather than
            // replaces, any query already in the url.
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(urlBuilder.build()).get();
    }
}
