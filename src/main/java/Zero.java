/**
 * A zero of a transfer function: a root of its numerator.
 */
public class Zero extends Root {

	/**
	 * Creates a new zero with given real and imaginary parts.
	 * @param real - real part of the zero
	 * @param imag - imaginary part of the zero
	 */
	public Zero(double real, double imag) {
		super(real, imag);
	}

	/**
	 * Creates a new zero equal to <CODE>z</CODE>.
	 * @param z a zero
	 */
	public Zero(Zero z) {
		super(z.getReal(), z.getImag());
	}
}
