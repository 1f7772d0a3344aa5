// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.image;

import android.content.Context;

/** Holds the context that AIImageCompressionAsyncTask writes its compressed copies beside. */
public class AIImageLoadingUtils {

    final Context context;

    public AIImageLoadingUtils(Context context) {
        this.context = context;
    }
}
