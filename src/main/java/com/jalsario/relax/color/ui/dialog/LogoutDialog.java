/*
 * A BaseDialog subclass whose only member is a protected constructor.
 */
package com.jalsario.relax.color.ui.dialog;

import base.BaseDialog;

public class LogoutDialog extends BaseDialog {

    protected LogoutDialog() {
        super(null);
    }
}
