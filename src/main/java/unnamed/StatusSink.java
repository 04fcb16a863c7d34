/*
 * Status output contract: an availability check, text messages and a set of icons.
 */
package unnamed;

public interface StatusSink {
    boolean isAvailable();

    void showMessage(String str);

    void setIcons(StatusIcon... statusIconArr);
}
