package app.network.config;

import app.event.EventChannel;

import java.util.concurrent.TimeUnit;

import lb0.b0_2;
import lb0.y_2;

public final class HttpClientProvider implements q70.a_2 {

    public static b0_2 buildClient() {

        ux.d_2<EventChannel> qualifier = NetworkQualifiers.eventChannel;
        b0_2 client;

        client = new b0_2();
        // The builder starts from a new client's default settings.
        b0_2.a_2 builder = new b0_2.a_2(client);

        zb0.b_2 defaultInterceptor = new zb0.b_2(
                0
        );
        defaultInterceptor.c = 1;
        // This interceptor is always added, before the optional extra one.
        builder.c.add(defaultInterceptor);

        // Added only when the provided object is an interceptor
        Object extra = oa.b_2.a().a();
        y_2 extraInterceptor = extra instanceof y_2 ? (y_2) extra : null;
        if (extraInterceptor != null) {
            builder.c.add(extraInterceptor);
        }

        // All three durations are in seconds; the last is twice the other two.
        TimeUnit unit = TimeUnit.SECONDS;
        builder.A = mb0.c_2.b((long) 5, unit);
        builder.a((long) 5, unit);
        builder.y = mb0.c_2.b((long) 10, unit);
        return new b0_2(builder);
    }
}
