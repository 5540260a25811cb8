/*
 * Two named int constants that callers read through static fields.
 */
package resources;

public final class StyleIds {
    public static final int ActionBarIcon = 2131100436;
    public static final int ActionBarTitle = 2131100464;
}
