/*
 * Holds the process-wide set of warning texts already logged.
 */
package app.graphics.util;

import java.util.HashSet;

public final class LoggedMessages {

    public static final HashSet messages = new HashSet();

}
