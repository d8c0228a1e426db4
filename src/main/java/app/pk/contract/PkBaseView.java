/*
 * Base view contract for PK screens: reads and writes the PK state and round, and shows an invite
 * prompt.
 */
package app.pk.contract;

public interface PkBaseView {

	void setPkState(int state);

	int getPkState();

	void setPkRound(int round);

	void showPkInvite(String image, String nick, String message, String leftText);

}
