/*
 * A package-private copy of the same scroll-up query, usable only inside this package.
 */
package fp.ebento.turbolinks;

interface TurbolinksScrollUpCallback {
    boolean canChildScrollUp();
}
