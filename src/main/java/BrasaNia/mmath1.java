package BrasaNia;

/**
 * Angles without atan (CLDC has none): a table of tan for whole degrees, scaled by 10000.
 */
public class mmath1 {
    static int tan[] = new int[90];

    static {
        for (int i = 0; i < tan.length; i++) {
            tan[i] = (int) (Math.tan(Math.toRadians(i)) * 10000 + 0.5);
        }
    }

    /**
     * value is rise over run times 10000. Returns the angle from the vertical in whole degrees
     * (90 for no rise), or -1 when the rise is steeper than the table's last degree.
     */
    public static int check_tan(long value, int step) {
        for (int i = 0; i < tan.length; i += step) {
            if (value <= tan[i]) {
                // The nearer of the two degrees around value.
                if (i > 0 && value - tan[i - step] < tan[i] - value) {
                    return 90 - i + step;
                }
                return 90 - i;
            }
        }
        return -1;
    }
}
