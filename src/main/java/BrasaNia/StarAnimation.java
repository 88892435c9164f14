package BrasaNia;

/**
 * A star of the menu's twinkle or of the fireworks of the game-complete screen. star is the frame
 * of mTex_StarAni, of which there are FRAMES.
 */
public class StarAnimation {
    static final int FRAMES = 6;
    float x;
    float y;
    float vx;
    float vy;
    float scal;
    int star;

    /**
     * For the menu, a is the largest scale and b the step of one frame; for the fireworks they are
     * the velocity in pixels a frame.
     */
    void set(float x, float y, float a, float b, int star) {
        this.x = x;
        this.y = y;
        vx = a;
        vy = b;
        this.star = star;
    }

    /**
     * One frame of a menu twinkle: the scale grows to vx, then shrinks until the star is gone.
     */
    void forSplash() {
        if (scal > 0) {
            scal += vy;
            if (scal > vx) {
                vy = -vy;
            }
            star = (star + 1) % FRAMES;
        }
    }

    /**
     * One frame of a firework star: it flies on until it leaves the screen.
     */
    void Update2() {
        x += vx;
        y += vy;
        star = (star + 1) % FRAMES;
    }
}
