package nl.talririx.models.data.points;

/**
 * A point in pixels, with fractions.
 */
public class DoublePoint {

    private double x;

    private double y;

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
