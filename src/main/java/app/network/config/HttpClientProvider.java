package app.network.config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientProvider {

    public static OkHttpClient buildClient() {
        // The builder starts from a new client's default settings.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        // All three durations are in seconds; the connect timeout is twice the other two.
        TimeUnit unit = TimeUnit.SECONDS;
        builder.writeTimeout(5, unit);
        builder.readTimeout(5, unit);
        builder.connectTimeout(10, unit);
        return builder.build();
    }
}
