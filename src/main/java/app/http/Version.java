/*
 * Holds the version numbers as constants; VERSION joins them with a fixed patch of 0, giving
 * "1.25.0".
 */
package app.http;

public final class Version {
    public static final Integer MAJOR_VERSION = 1;
    public static final Integer MINOR_VERSION = 25;
    public static final String VERSION = new StringBuilder()
            .append(MAJOR_VERSION)
            .append('.')
            .append(MINOR_VERSION)
            .append('.')
            .append(0)
            .toString();
}
