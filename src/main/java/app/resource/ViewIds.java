package app.resource;

/**
 * Compile-time constants for the rate dialog's views, in DrawableIds' style: the top byte 0x7f is
 * the app package and 0x09 the id type. res/values/public.xml pins the same values, so they must
 * change together.
 */
public final class ViewIds {
    public static final int alert_LAY_back = 0x7f090030;
    public static final int alert_LAY_stars = 0x7f090031;
    public static final int alert_BTN_star_1 = 0x7f090032;
    public static final int alert_BTN_star_2 = 0x7f090033;
    public static final int alert_BTN_star_3 = 0x7f090034;
    public static final int alert_BTN_star_4 = 0x7f090035;
    public static final int alert_BTN_star_5 = 0x7f090036;
    public static final int alert_BTN_ok = 0x7f090037;
    public static final int alert_BTN_later = 0x7f090038;
    public static final int alert_BTN_stop = 0x7f090039;
    public static final int alert_LBL_title = 0x7f09003a;
    public static final int alert_LBL_content = 0x7f09003b;
    public static final int alert_LBL_google = 0x7f09003c;
    public static final int alert_IMG_google = 0x7f09003d;
}
