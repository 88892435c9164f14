package BrasaNia;

/**
 * Shared game state: the screen shown, the world on the world screen, the chain's speed, the fill
 * step of the level and the sound switches.
 */
public class M {
    public static int GameScreen = 0;
    public static int WorldofLevels = 0;
    public static float Speed = 1;
    public static float NormalSpeed = 1;
    public static float incFill = 5;
    // Music on.
    public static boolean BackValue = true;
    // Sound effects on.
    public static boolean setValue = true;
}
