package app.resource;

/**
 * Compile-time constants for the layouts the app inflates by number, in DrawableIds' style: the
 * top byte 0x7f is the app package and 0x0c the layout type. res/values/public.xml pins the same
 * values, so they must change together.
 */
public final class LayoutIds {
    public static final int dialog_rate = 0x7f0c0030;
}
