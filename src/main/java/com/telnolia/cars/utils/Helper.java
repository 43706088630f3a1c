/*
 * Shared constants for a 720 by 1280 design space: lane x centres, timings, speed, colours and
 * preference keys.
 */
package com.telnolia.cars.utils;

import org.andengine.util.adt.color.Color;

public class Helper {
	
	/**
	 * Not final. Car uses LANE3 when this is 3 and the four-lane layout for any other value.
	 */
	public static int LANES = 4;
	public static final int CENTER_X = 360;
	public static final int CENTER_Y = 640;
	public static final int WIDTH = 720;
	public static final int HEIGHT = 1280;

	public static final int UPDATE_GAP3 = 30;
	public static final int UPDATE_GAP4 = 35;

	/**
	 * These are the centres of equal strips: 720 / 3 = 240 gives 120, 360, 600, and 720 / 4 = 180
	 * gives 90, 270, 450, 630.
	 */
	public static final int[] LANE3 = new int[] {120, 360, 600};
	public static final int[] LANE4 = new int[] {90, 270, 450, 630};
	
	public static final Color COLOR_BLUE = new Color(0, 132f / 255, 1);
	public static final Color COLOR_ORANGE = new Color(1, 0.4f, 0);
	
	public static final float TURN_TIME = 0.3f;
	public static final float SPEED = 14;
	
	public static final float BLAST_DUR = 0.5f; 
	public static final int BLAST_SPREAD = 300; 
	public static final int SILENCER_GAP = 5; 

	public static final float LAYER_ALPHA = 0.7f;
	
	public static final String BEST_SCORE = "BEST_SCORE";
	public static final String MUSIC = "MUSIC";
	public static final String IN_APP = "IN_APP";
	public static final String IN_APP_CHECKED = "IN_APP_CHECKED";
	public static final String RATED = "RATED";
	public static final String NEXT_RATE = "NEXT_RATE";
}
