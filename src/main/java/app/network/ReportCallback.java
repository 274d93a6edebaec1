/*
 * Reports a response string, or the failed request with code and message.
 */
package app.network;

import okhttp3.Request;

// 网络回调抽象类
public abstract class ReportCallback {
    public abstract void onSuccess(String response);

    public abstract void onFailure(Request request, int code, String errorMsg);
}
