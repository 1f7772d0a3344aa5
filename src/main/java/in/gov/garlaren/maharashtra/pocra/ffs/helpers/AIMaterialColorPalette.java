package in.gov.garlaren.maharashtra.pocra.ffs.helpers;

import android.graphics.Color;

import java.util.Random;

/**
 * Material design colours of one shade.
 */
public class AIMaterialColorPalette {

    private static final String[] SHADE_500 = {"#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFC107",
            "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B"};

    private static final Random random = new Random();

    /**
     * A random colour of the given shade ("500"; the palette holds that shade only).
     */
    public static int getRandomColor(String shade) {
        return Color.parseColor(SHADE_500[random.nextInt(SHADE_500.length)]);
    }
}
