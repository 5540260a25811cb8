/*
 * Four named int constants that callers read through the static fields below.
 */
package resources;

public final class StringIds {
    public static final int ConfirmLabel = 2131820727;
    public static final int CancelLabel = 2131820728;
    public static final int SaveLabel = 2131820729;
    public static final int ResetLabel = 2131820730;
}
