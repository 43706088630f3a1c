// Stand-in for the Play Games entry point: leaderboards only, the best score per board kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	private static final Map<String, Long> best = new HashMap<String, Long>();

	public static final Leaderboards Leaderboards = new Leaderboards() {
		public Intent getLeaderboardIntent(GoogleApiClient apiClient, String id) {
			Intent intent = new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, id);
			if (best.containsKey(id)) intent.putExtra(EXTRA_BEST_SCORE, (long) best.get(id));
			return intent;
		}

		// Scores are kept in memory only, the highest per board, whereas Play Games submits them
		// to its servers.
		public void submitScore(GoogleApiClient apiClient, String id, long score) {
			if (!best.containsKey(id) || score > best.get(id)) best.put(id, score);
		}
	};

	private Games() { }
}
