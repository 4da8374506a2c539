/*
 * Checks the numeric helpers against small hand-worked cases: complex arithmetic and powers;
 * polynomial division, product, derivative, value and integral on coefficient arrays with the
 * highest power first; the complex derivative of a quotient; and partial fractions, whose
 * coefficients are read from a two-level array indexed by distinct root.
 */
import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

/** Complex, Polynom and Residue, as the bean uses them. */
public class NumericTest {

	/**
	 * Compares both parts within 1e-9, since division and powers leave rounding errors.
	 */
	static void assertComplex(double re, double im, Complex c) {
		assertEquals(re, c.getReal(), 1e-9);
		assertEquals(im, c.getImag(), 1e-9);
	}

	@Test
	public void complexArithmetic() {
		Complex a = new Complex(1, 2), b = new Complex(3, -1);
		assertComplex(4, 1, a.add(b));
		assertComplex(-2, 3, a.sub(b));
		assertComplex(5, 5, a.mul(b));
		// (1+2i)/(3-i) = (1+2i)(3+i)/10 = (1+7i)/10.
		assertComplex(0.1, 0.7, a.div(b));
		assertComplex(1, -2, a.conj());
		assertComplex(-1, -2, new Complex(new Root(1, 2)));	// a root is negated
		assertComplex(-3, 4, a.pow(2));
		// (-1+i)^2 = -2i, and -2i times (-1+i) gives 2+2i.
		assertComplex(2, 2, new Complex(-1, 1).pow(3));	// negative real part: the angle's quadrant
	}

	@Test
	public void polynomAlgebra() {
		Polynom p = new Polynom();
		// x^2+2x-3 divided by x+2 gives quotient x and remainder -3, and the remainder keeps the
		// dividend's length, padded with leading zeros.
		p.divide(new double[] {1, 2, -3}, new double[] {1, 2});
		assertArrayEquals(new double[] {1, 0}, p.getQuotient(), 1e-12);
		assertArrayEquals(new double[] {0, 0, -3}, p.getRest(), 1e-12);
		assertArrayEquals(new double[] {1, 0, -1}, p.multiply(new double[] {1, 1}, new double[] {1, -1}), 1e-12);
		assertArrayEquals(new double[] {2, 2}, p.derive(new double[] {1, 2, 3}, 1), 1e-12);
		assertEquals(8, p.evaluate(new double[] {1, 0, -1}, 3), 1e-12);
		assertArrayEquals(new double[] {1.5, 2, 1}, p.integrate(new double[] {3, 2}, 1), 1e-12);

		// d/dz (1/(z+1)) = -1/(z+1)^2
		p.derive(new Complex[] {new Complex(1)}, new Complex[] {new Complex(1), new Complex(1)});
		// At z = 1 this is -1/(2^2) = -1/4.
		assertComplex(-0.25, 0, p.evaluate(p.getNumeratorCmpl(), p.getDenominatorCmpl(), new Complex(1)));
		// the derivative of a constant is zero over the squared denominator, not 0/0
		p = new Polynom();
		p.derive(new Complex[] {new Complex(2)}, new Complex[] {new Complex(3)});
		assertComplex(0, 0, p.evaluate(p.getNumeratorCmpl(), p.getDenominatorCmpl(), new Complex(1)));
		p.derive(new double[] {2}, new double[] {3});
		assertEquals(0, p.evaluate(p.getNumerator(), p.getDenominator(), 1), 0);
	}

	static Vector roots(Complex... r) {
		Vector v = new Vector();
		for(int i=0; i<r.length; i++) v.addElement(r[i]);
		return v;
	}

	@Test
	public void partialFractionsOfASimpleRoot() {
		// (s+3)/(s+1) = 1 + 2/(s+1)
		Residue r = new Residue();
		r.partial(new double[] {1, 3}, new double[] {1, 1}, roots(new Complex(-1, 0)));
		assertArrayEquals(new double[] {1}, r.getQuotient(), 1e-12);
		assertEquals(1, r.getDelta(), 1e-12);
		assertEquals(1, r.coeffs.length);
		assertComplex(2, 0, r.coeffs[0][0]);
	}

	@Test
	public void partialFractionsOfARepeatedRoot() {
		// 1/(s+1)^2 = 0/(s+1) + 1/(s+1)^2
		Residue r = new Residue();
		// The root -1 is listed twice but becomes one entry of roots, whose coefficients hold the
		// terms of rising power: index 0 for 1/(s+1), index 1 for 1/(s+1)^2.
		r.partial(new double[] {1}, new double[] {1, 2, 1}, roots(new Complex(-1, 0), new Complex(-1, 0)));
		new Residue().partial(new double[] {1}, new double[] {1, 3, 2}, roots(new Complex(-1, 0), new Complex(-2, 0)));
		assertEquals(1, r.roots.length);	// another decomposition keeps to its own roots
		assertComplex(0, 0, r.coeffs[0][0]);
		assertComplex(1, 0, r.coeffs[0][1]);
	}
}
