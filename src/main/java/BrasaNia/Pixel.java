package BrasaNia;

/**
 * One point of the level path, in screen pixels.
 */
public class Pixel {
    int x;
    int y;

    public Pixel(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
