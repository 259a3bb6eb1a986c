package app.salepage.sku;

/**
 * One cell of the points-pay choice: the label it shows (e.g. "1,500 points + $100").
 */
public class PointsPayProperties {
    public final String text;

    public PointsPayProperties(String text) {
        this.text = text;
    }
}
