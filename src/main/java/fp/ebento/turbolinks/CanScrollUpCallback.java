/*
 * Declares one boolean query, canChildScrollUp, that an implementer answers when asked.
 */
package fp.ebento.turbolinks;

public interface CanScrollUpCallback {
    boolean canChildScrollUp();
}
