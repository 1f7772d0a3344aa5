// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.listener;

/** Receives the result of a background task (the compressed image path for AIImageCompressionAsyncTask). */
public interface AsyncResponse {
    void asyncProcessFinish(Object output);
}
