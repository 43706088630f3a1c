// Stand-in for the Play Games leaderboards API.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Leaderboards {
	// A board screen's intent: this action, the board id, and its best score (a long; absent if none).
	String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	String EXTRA_LEADERBOARD_ID = "leaderboard_id";
	String EXTRA_BEST_SCORE = "best_score";

	Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId);

	void submitScore(GoogleApiClient apiClient, String leaderboardId, long score);
}
