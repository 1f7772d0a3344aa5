// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.api;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the network stand-in. When the Java system property {@code ffs.server}
 * (for example {@code http://127.0.0.1:8089}) is set, every request is sent to that scheme, host
 * and port with its path and query unchanged; without it the hosts named by the code are used.
 * The same holds for the http and https connections that the app opens itself through
 * {@link URL}: a handler for them is installed when this class is loaded with the property set.
 */
final class ServerSetting {

    static final String PROPERTY = "ffs.server";

    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(redirect(chain.request().url())).build()))
            .build();

    static {
        if (serverUrl() != null) {
            try {
                // made before the factory is set, these keep the JDK's own handlers
                URL http = new URL("http://localhost/"), https = new URL("https://localhost/");
                URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") && !protocol.equals("https") ? null
                        : new URLStreamHandler() {
                            @Override
                            protected URLConnection openConnection(URL u) throws IOException {
                                HttpUrl to = redirect(HttpUrl.get(u.toString()));
                                return new URL(to.isHttps() ? https : http, to.toString()).openConnection();
                            }
                        });
            } catch (MalformedURLException | Error alreadySet) {
                // one factory a JVM: an earlier loader of this class set it, and it reads the property on each connection
            }
        }
    }

    private ServerSetting() {
    }

    /** The url on the server the property names (scheme, host and port), path and query unchanged; without the property, the url itself. */
    static HttpUrl redirect(HttpUrl url) {
        HttpUrl target = serverUrl();
        return target == null ? url : url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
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
