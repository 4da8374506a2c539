import java.io.Serializable;

/**
 * One zoom level of a diagram: the ranges of both axes.
 */
public class Parameter implements Serializable {
	double minX, maxX, minY, maxY;

	/**
	 * Creates a new zoom level.
	 * @param minX minimum of the horizontal axis
	 * @param maxX maximum of the horizontal axis
	 * @param minY minimum of the vertical axis
	 * @param maxY maximum of the vertical axis
	 */
	public Parameter(double minX, double maxX, double minY, double maxY) {
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
	}

	/** Returns the minimum of the horizontal axis. */
	public double getMinX() {
		return minX;
	}

	/** Returns the maximum of the horizontal axis. */
	public double getMaxX() {
		return maxX;
	}

	/** Returns the minimum of the vertical axis. */
	public double getMinY() {
		return minY;
	}

	/** Returns the maximum of the vertical axis. */
	public double getMaxY() {
		return maxY;
	}
}
