/**
 * A pole of a transfer function: a root of its denominator.
 */
public class Pole extends Root {

	/**
	 * Creates a new pole with given real and imaginary parts.
	 * @param real - real part of the pole
	 * @param imag - imaginary part of the pole
	 */
	public Pole(double real, double imag) {
		super(real, imag);
	}

	/**
	 * Creates a new pole equal to <CODE>p</CODE>.
	 * @param p a pole
	 */
	public Pole(Pole p) {
		super(p.getReal(), p.getImag());
	}
}
