/*
 * Holds three fixed int ids as compile-time constants.
 */
package resids;

public final class ResourceIds {
    public static final int idFirst = 2131427330;
    public static final int idSecond = 2131427367;
    public static final int idThird = 2131427379;
}
