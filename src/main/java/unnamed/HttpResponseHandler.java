package unnamed;

import android.content.Context;

import com.lanlevio.wanqi.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * One request to the app's server. request posts the params to the server address (the
 * server_url setting) followed by the "&do=..&act=.." suffix; the answer's text comes to
 * onSuccess, a network or HTTP failure to onFailure. Both arrive on the thread that called
 * request when it has a looper (the main thread for every screen).
 */
public abstract class HttpResponseHandler {

    private static final AsyncHttpClient CLIENT = new AsyncHttpClient();

    protected abstract void onSuccess(String response);

    protected abstract void onFailure(Throwable throwable);

    public void request(Context context, String action, RequestParams params) {
        String url = context.getString(R.string.server_url) + action;
        CLIENT.post(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                HttpResponseHandler.this.onSuccess(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HttpResponseHandler.this.onFailure(throwable);
            }
        });
    }
}
