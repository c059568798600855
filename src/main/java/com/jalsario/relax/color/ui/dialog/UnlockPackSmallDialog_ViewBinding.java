/*
 * Binding for UnlockPackSmallDialog that looks up a required TextView with id message without
 * storing it; unbind holds no state and does nothing.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.Utils;

public class UnlockPackSmallDialog_ViewBinding implements Unbinder {


	public UnlockPackSmallDialog_ViewBinding(UnlockPackSmallDialog target, View source) {
		Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
		throw null;
	}

	@Override
	public void unbind() {
	}
}
