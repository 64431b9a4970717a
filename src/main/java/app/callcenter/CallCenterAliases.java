package app.callcenter;

/**
 * Holds the same string as CallCenterNames.className, but the two fields are separate and can be
 * reassigned independently.
 */
public abstract class CallCenterAliases {

    /** Fully qualified name of a call center class. */
    public static String className = "me.co.talderia.cosmetics.ui.call_center.a";

}
