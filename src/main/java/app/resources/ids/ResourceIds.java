/*
 * Groups four fixed integer constants named for button, dialog, text and theme styles.
 */
package app.resources.ids;

public final class ResourceIds {
  public static final int buttonStyle = 2131886625;

  public static final int dialogTheme = 2131886624;

  public static final int textAppearance = 2131886612;

  public static final int themeStyle = 2131886086;
}
