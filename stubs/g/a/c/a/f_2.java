/*
 * Stand-in for the decoder of the app's hidden string. By this project's rules it decodes
 * nothing: a() hands back the text it is given, so the start's package check takes its error path.
 */
package g.a.c.a;

public class f_2 {
    public final Settings d = new Settings();

    public String a(String text) {
        return text;
    }

    /** The algorithm and key the app sets; kept, never used to decode. */
    public static class Settings {
        public String algorithm;
        public String key;

        public void a(String algorithm) {
            this.algorithm = algorithm;
        }

        public void b(String key) {
            this.key = key;
        }
    }
}
