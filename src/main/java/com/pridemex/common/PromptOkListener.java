/*
 * Answers a web page's prompt() with the text field's current content when OK is pressed; an empty
 * field yields an empty string, not null.
 */
package com.pridemex.common;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

final class PromptOkListener implements DialogInterface.OnClickListener {
	PromptOkListener(
			DialogChromeClient dialogChromeClient, JsPromptResult result,
			EditText input) {
		this.result = result;
		this.input = input;
	}

	private final JsPromptResult result;

	private final EditText input;

	public final void onClick(DialogInterface dialog, int which) {
		result.confirm(this.input.getText().toString());
	}
}
