/*
 * Three shared instances, numbered 1 to 3, name the overzoom modes. The class does not override
 * equals, so new OverzoomEffect(1) is not equal to RubberBanding.
 */
package app.zoom;

public final class OverzoomEffect {

    public static final OverzoomEffect RubberBanding =
        new OverzoomEffect(1);

    public static final OverzoomEffect NoLimits =
        new OverzoomEffect(2);

    public static final OverzoomEffect Disabled =
        new OverzoomEffect(3);

    public final int value;

    public OverzoomEffect(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        switch (value) {
            case 1:
                return "OverzoomEffect.RubberBanding";
            case 2:
                return "OverzoomEffect.NoLimits";
            case 3:
                return "OverzoomEffect.Disabled";
            default:
                // Any value other than 1, 2 or 3 falls back to Object's class-name and hash text.
                return super.toString();
        }
    }
}
