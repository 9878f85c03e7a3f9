/*
 * Shared string key constants that other code can reference instead of repeating the same
 * literals.
 */
package dorrimex.babysleep.utilities;

public class Constants {

    public static final String  STR_DURATION = "strDuration";

    public static final String INT_LAUNCH = "iLaunch";

    public static final String INT_DURATION = "iDuration";



}
