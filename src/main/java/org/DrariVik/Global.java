package org.DrariVik;

/**
 * Process-wide game state shared by all scenes; the scale and window fields stay 0 until
 * HelloWorld.init sets them.
 */
public class Global {
	
	/**
	 * True only until the first HelloWorld shows the Default.png splash layer.
	 */
	public static boolean				gfStart = true;
	
	public static float					grWindowWidth = 0.0f;			// screen width
	public static float					grWindowHeight = 0.0f;		// screen height
	public static float					grScaleX = 0.0f;
	public static float					grScaleY = 0.0f;
	
	public static int					gnMissionLevelNum = 1;
	
	public static boolean				gfMusic = true;
	public static boolean				gfEffects = true;
	public static boolean				gfInvert = false;
	public static boolean				gfControl = true;
		
	public static float					grAltitude = 0.0f;
	public static float					grThrottle = 0.0f;
	/**
	 * HelloWorld sets this to 20 * grMPH_Num, e.g. 5, each time it is built.
	 */
	public static float					grGameSteep = 20.0f;
	
	public static float					grMPH_Num = 0.25f;
	public static float					grPlanPosY = 0.0f;
	
	public static float					grWater_Num = 0.0f;
	public static float					grFire_Num = 1.0f;

	public static GameUtils 			g_GameUtils = null;
}
