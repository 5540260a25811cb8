/*
 * Holds one fixed integer constant, itemSpacing, for other code to reference.
 */
package app.resources.dimens;

public final class DimenResources {
  public static final int itemSpacing = 2131361950;
}
