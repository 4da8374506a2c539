import java.io.Serializable;

/**
 * A root of a polynomial, given by its real and imaginary parts.
 * A root with a non-zero imaginary part stands for its conjugate pair.
 */
public class Root implements Serializable {
	double real;
	double imag;

	/**
	 * Creates a new root with given real and imaginary parts.
	 * @param real - real part of the root
	 * @param imag - imaginary part of the root
	 */
	public Root(double real, double imag) {
		this.real = real;
		this.imag = imag;
	}

	/**
	 * Returns the real part of this root.
	 */
	public double getReal() {
		return real;
	}

	/**
	 * Returns the imaginary part of this root.
	 */
	public double getImag() {
		return imag;
	}

	/**
	 * Returns the conjugate root, i.e. the root with the same real part
	 * and opposite imaginary part.
	 */
	public Root conj() {
		return new Root(real, -imag);
	}
}
