/*
 * Attaching stores this object on the request, and intercept later changes that same request in
 * place: its method, headers and body.
 */
package app.http;

import java.io.IOException;

import app.net.Attacher;
import app.net.EmptyBody;
import app.net.Interceptor;
import app.net.RawBody;
import app.net.Request;

public final class MethodOverrideInterceptor implements Attacher, Interceptor {
    @Override
    public void attach(Request source) {
        source.interceptor = this;
    }

    // Sends long GET requests and unsupported methods as POST with an override header.
    @Override
    public void intercept(Request channel) throws IOException {
        String originalMethod = channel.method;
        boolean shouldOverride = false;
        if (!originalMethod.equals("POST")) {
            // 0x800 is 2048 characters of payload; a GET with 2049 is overridden, while one with
            // exactly 2048 stays GET unless the policy rejects GET.
            shouldOverride = (originalMethod.equals("GET") && channel.payload.contents().length() > 0x800)
                    || !channel.methodPolicy.supports(originalMethod);
        }
        if (shouldOverride) {
            channel.setMethod("POST");
            channel.headers.addHeader(originalMethod, "X-HTTP-Method-Override");
            if (originalMethod.equals("GET")) {
                // The body is built from the payload before the payload is cleared; reversing
                // these steps would send an empty body.
                channel.body = new RawBody(channel.payload.toBytes());
                channel.payload.clear();
            } else if (channel.body == null) {
                // Other overridden methods keep any existing body and get an empty one only when
                // none is set.
                channel.body = new EmptyBody();
            }
        }
    }
}
