/*
 * Opens FlowCornGamePkActivity for one row of a PkPlayerAdapter, passing that player's mobile
 * number and game id as the "pkmobile" and "gameid" extras.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.ui.FlowCornGamePkActivity;

/**
 * Listeners for pk player click
 */
class PkPlayerClickListener implements View.OnClickListener {
	final PkPlayerAdapter adapter;

	private final int position;

	PkPlayerClickListener(PkPlayerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Both lookups run while holding the adapter list's monitor, so other code synchronizing
		// on that list cannot interleave between them.
		synchronized (this.adapter.items) {
			Intent intent = new Intent(adapter.context,
					FlowCornGamePkActivity.class);
			intent.putExtra("pkmobile",
					((GetOnlinePkPlayersBean) adapter.items.get(position))
							.getMobile());
			intent.putExtra("gameid",
					((GetOnlinePkPlayersBean) adapter.items.get(position))
							.getGameid());
			adapter.context.startActivity(intent);
		}
	}
}
