// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.helper;

import android.text.InputFilter;
import android.text.Spanned;

/** Input filter allowing at most the given number of digits before and after the decimal point. */
public class AIDecimalDigitsInputFilter implements InputFilter {

    private final int digitsBefore;
    private final int digitsAfter;

    public AIDecimalDigitsInputFilter(int digitsBefore, int digitsAfter) {
        this.digitsBefore = digitsBefore;
        this.digitsAfter = digitsAfter;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        String pattern = "[0-9]{0," + digitsBefore + "}(\\.[0-9]{0," + digitsAfter + "})?";
        return result.matches(pattern) ? null : "";
    }
}
