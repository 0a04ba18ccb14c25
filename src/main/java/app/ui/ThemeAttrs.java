/*
 * Constant holder exposing one static array of five attribute resource ids.
 */
package app.ui;

public final class ThemeAttrs {

    public ThemeAttrs() {
    }

    // Styleable attribute resource ids
    public static final int[] attrs = new int[]{
            2130968746, 2130968811,
            2130968923, 2130968924,
            2130969759
    };
}
