/*
 * Declares six callbacks an implementer receives for page loads, visits, errors, failed status
 * codes and invalidation.
 */
package fp.ebento.turbolinks;

public interface TurbolinksAdapter {
	void onPageFinished();
	void onReceivedError(int errorCode);
	void visitProposedToLocationWithAction(String location, String action);
	void visitCompleted();
	void requestFailedWithStatusCode(int statusCode);
	void pageInvalidated();
}
