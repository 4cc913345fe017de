/*
 * Menu of the coin games: three image buttons each get a listener object that holds this activity,
 * and gameCornExchange shows a not-yet-open toast.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;

public class FlowCornGameMenuActivity extends TitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_flowcorn_gamemenu);
		super.onCreate(savedInstanceState);
		
		this.initViews();
		this.setupListeners();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	public String getTitleText() {
		return "流量币游戏";
	}

	@Override
	public String getActionText() {
		return "首页";
	}
	
	public void initViews()
	{
	}
	
	public void setupListeners()
	{
		// Each listener receives this activity, so what a tap does is decided in that listener
		// class.
		View searchMatch = findViewById(R.id.imageButton_game_pk);
		searchMatch.setOnClickListener(new MenuPkClickListener(this));
		
		View exchange = findViewById(R.id.imageButton_game_luckygame);
		exchange.setOnClickListener(new MenuLuckNumClickListener(this));

        View shuowei = findViewById(R.id.imageButton_game_footballgame);
        shuowei.setOnClickListener(new MenuFootBallClickListener(this));
	}

	/**
	 * Has the public void (View) form that a layout's android:onClick attribute requires; it only
	 * shows a long toast.
	 */
	public void gameCornExchange(View view)
	{
		Toast.makeText(this.context, "暂未开放,敬请期待", Toast.LENGTH_LONG).show();
	}
}
