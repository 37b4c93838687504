package g.p.a;

/**
 * Hides the code's own strings from a reader. Nothing is decoded here: the argument comes back unchanged.
 */
public class j_2 {

    public static String a(String s) {
        return s;
    }
}
