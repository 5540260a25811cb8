/*
 * Three named int constants that callers read through static fields.
 */
package resources;

public final class LayoutIds {
    public static final int DialogTop = 2131165972;
    public static final int DialogBottom = 2131165973;
    public static final int DialogMiddle = 2131165974;
}
