package app.callcenter;

/**
 * The field is public, static and not final, so any code can reassign it.
 */
public abstract class CallCenterNames {

    /** Fully qualified name of a call center class. */
    public static String className = "me.co.talderia.cosmetics.ui.call_center.a";

}
