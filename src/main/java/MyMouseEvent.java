import java.util.EventObject;

/**
 * Event that carries the name of a diagram and the values under the mouse.
 */
public class MyMouseEvent extends EventObject {
	String name;
	double x;
	double y;

	/**
	 * Creates a new event.
	 * @param source the diagram
	 * @param name name of the diagram
	 * @param x value of the horizontal axis under the mouse
	 * @param y value of the vertical axis under the mouse
	 */
	public MyMouseEvent(Object source, String name, double x, double y) {
		super(source);
		this.name = name;
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns the name of the diagram.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the value of the horizontal axis under the mouse.
	 */
	public double getX() {
		return x;
	}

	/**
	 * Returns the value of the vertical axis under the mouse.
	 */
	public double getY() {
		return y;
	}
}
