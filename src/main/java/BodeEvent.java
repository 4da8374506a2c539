import java.util.EventObject;
import java.util.Vector;

/**
 * Event that carries a transfer function: its gain, its poles and its zeros.
 */
public class BodeEvent extends EventObject {
	int type;
	double gain;
	Vector poles;
	Vector zeros;

	/**
	 * Creates a new event.
	 * @param source the object that sends the event
	 * @param type type of the change
	 * @param gain gain of the transfer function
	 * @param poles vector of <CODE>Pole</CODE>
	 * @param zeros vector of <CODE>Zero</CODE>
	 */
	public BodeEvent(Object source, int type, double gain, Vector poles, Vector zeros) {
		super(source);
		this.type = type;
		this.gain = gain;
		this.poles = poles;
		this.zeros = zeros;
	}

	/**
	 * Returns the type of the change.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Returns the gain of the transfer function.
	 */
	public double getGain() {
		return gain;
	}

	/**
	 * Returns the poles, a vector of <CODE>Pole</CODE>.
	 */
	public Vector getPoles() {
		return poles;
	}

	/**
	 * Returns the zeros, a vector of <CODE>Zero</CODE>.
	 */
	public Vector getZeros() {
		return zeros;
	}
}
