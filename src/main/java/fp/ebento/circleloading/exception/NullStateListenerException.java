/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package fp.ebento.circleloading.exception;

public class NullStateListenerException extends RuntimeException {

}
