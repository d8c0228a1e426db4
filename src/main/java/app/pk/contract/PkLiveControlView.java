/*
 * Lifecycle contract for a PK live session: resume, pause, end, quit, restore from a Bundle, and
 * show a notice by key.
 */
package app.pk.contract;

import android.os.Bundle;

public interface PkLiveControlView {

	void onResumePk();

	void onPausePk();

	void onEndPk();

	void onQuitPk();

	void onRestore(Bundle outState);

	void showNotice(String key);
}
