package app.salepage.sku;

/**
 * One way to pay a points-pay product: its label, the points it takes (0 for cash only) and the id
 * of its points-and-price pair.
 */
public class PointsPayOption {
    public final String title;
    public final int points;
    public final int pairsId;

    public PointsPayOption(String title, int points, int pairsId) {
        this.title = title;
        this.points = points;
        this.pairsId = pairsId;
    }
}
