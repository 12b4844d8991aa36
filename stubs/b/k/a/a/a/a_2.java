/*
 * Stand-in for a message library that is not known: a(context, text, ms) hands on to
 * android.widget.Toast, long when ms reaches a long toast's 3.5 s.
 */
package b.k.a.a.a;

import android.content.Context;
import android.widget.Toast;

public final class a_2 {
    private a_2() {
    }

    public static Toast a(Context context, CharSequence text, int ms) {
        return Toast.makeText(context, text, ms >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
