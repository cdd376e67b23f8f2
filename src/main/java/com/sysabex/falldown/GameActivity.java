package com.sysabex.falldown;

import android.content.Intent;
import android.os.Bundle;

import com.sysabex.ex.GooglePlay;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. The bridges in com.sysabex.ex reach it through activity, and its
 * lifecycle is handed on to GooglePlay.
 */
public class GameActivity extends Cocos2dxActivity {

	public static GameActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
	}

	@Override
	protected void onStart() {
		super.onStart();
		GooglePlay.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GooglePlay.onStop();
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		GooglePlay.onActivityResult(request, response, data);
	}
}
