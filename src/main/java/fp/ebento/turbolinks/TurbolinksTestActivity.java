/*
 * An empty Activity subclass that adds nothing to its platform base class.
 */
package fp.ebento.turbolinks;

import android.app.Activity;

public class TurbolinksTestActivity extends Activity {
}
