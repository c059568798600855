/*
 * Binds RestartImageDialog's exit and no buttons to onExitClick and onNoClick through debouncing
 * listeners; unbind removes both listeners and throws if it is called a second time.
 */
package com.jalsario.relax.color.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.jalsario.jigsaw.puzzle.relax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RestartImageDialog_ViewBinding implements Unbinder {


	private RestartImageDialog target;

	private View exitView;

	private View noView;

	public RestartImageDialog_ViewBinding(final RestartImageDialog target, View source) {
		this.target = target;

		View view;
		// Neither button is stored on the dialog, so only this class holds the views that unbind
		// needs.
		view = Utils.findRequiredView(source, R.id.exit, "method 'onExitClick'");
		exitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onExitClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.no, "method 'onNoClick'");
		noView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNoClick();
			}
		});
	}

	@Override
	public void unbind() {
		RestartImageDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		exitView.setOnClickListener(null);
		exitView = null;
		noView.setOnClickListener(null);
		noView = null;
	}
}
