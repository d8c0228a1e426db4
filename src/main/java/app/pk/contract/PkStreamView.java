/*
 * View contract for a pulled stream: shows it, reports errors by key, restores from a saved
 * Bundle, and shows tip messages.
 */
package app.pk.contract;

import android.os.Bundle;

import com.peltabex.livelibrary.model.PullStreamBean;

public interface PkStreamView {

	void showStream(PullStreamBean stream);

	void onStreamError(String key);

	void onStreamRestore(Bundle outState);

	void showStreamTip(String message);
}
