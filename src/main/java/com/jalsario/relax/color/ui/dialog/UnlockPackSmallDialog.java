/*
 * A BaseDialog subclass whose only constructor passes null to BaseDialog.
 */
package com.jalsario.relax.color.ui.dialog;

import base.BaseDialog;

public class UnlockPackSmallDialog extends BaseDialog {


	protected UnlockPackSmallDialog() {
		super(null);
	}


}
