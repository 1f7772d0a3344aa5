// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.api;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one HTTP client of the network stand-in. When the Java system property {@code ffs.server}
 * (for example {@code http://127.0.0.1:8089}) is set, every request is sent to that scheme, host
 * and port with its path and query unchanged; without it the hosts named by the code are used.
 */
final class ServerSetting {

    static final String PROPERTY = "ffs.server";

    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl target = serverUrl();
                if (target != null) {
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            })
            .build();

    private ServerSetting() {
    }

    /** The server the property names, or null when it is unset or not an http(s) URL. */
    static HttpUrl serverUrl() {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        return HttpUrl.parse(server.trim());
    }

    /** The shared client, adding the session token as a "token" header when there is one. */
    static OkHttpClient client(String token) {
        if (token == null || token.isEmpty()) {
            return CLIENT;
        }
        return CLIENT.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()))
                .build();
    }
}
