/*
 * OkHttp interceptor that rebuilds each outgoing request with extra headers and passes it down the
 * chain. A device-identifier header and one fixed header are always appended, and the stored
 * timestamp and identifier follow only when the original request's marker header differs from a
 * decoded value.
 */
package app.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.device.DeviceUtils;
import strings.StringDecoder;

// 自动添加请求头
public class RequestHeaderInterceptor implements Interceptor {

    @Override
    public @NonNull Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // 始终添加的基础头部
        requestBuilder.addHeader(StringDecoder.decode("", ""), DeviceUtils.getAndroidIdOrEmpty());

        // 标记头不为指定值时附加存储的时间戳与标识
        String authMarker = originalRequest.header(StringDecoder.decode("", ""));
        // A missing marker header gives null, which equals never matches, so it counts as
        // differing and the stored values are attached.
        if (!StringDecoder.decode("", "").equals(authMarker)) {
            long timestamp = DeviceUtils.getStoredTimestamp();
            String token = DeviceUtils.getStoredId();

            // -1 signals no stored timestamp; both values must exist, otherwise neither header is
            // added.
            if (timestamp != -1 && !TextUtils.isEmpty(token)) {
                requestBuilder.addHeader(StringDecoder.decode("", ""), String.valueOf(timestamp));
                requestBuilder.addHeader(StringDecoder.decode("", ""), token);
            }
        }
        requestBuilder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return chain.proceed(requestBuilder.build());
    }
}
