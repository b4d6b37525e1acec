/*
 * Holds the app-scoped C2D_MESSAGE permission name as a compile-time string constant.
 */
package fp.ebento.ebentofp;

public final class Manifest {
    public static final class permission {
        /**
         * Permission Declare the C2D_MESSAGE permission
         */
        public static final String C2D_MESSAGE = "fp.ebento.ebentofp.permission.C2D_MESSAGE";
    }
}
