/*
 * Callbacks through which the dialogs report key presses, results and cancellation.
 */
package com.jaldeza.system.setting.view;

public interface MyDialogInterface {
	void onKeyEvent(int keyCode);
	void onSelectResult(int index);
	void onCancelSelected();
}
