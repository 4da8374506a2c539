import java.io.Serializable;
import java.util.Vector;

/**
 * Represents a rational function as a polynomial and a sum of
 * partial fractions.
 * Coefficients of the fractions are computed from derivatives evaluated
 * at the denominator's roots, which may be repeated.  
 * 
 */
public class Residue implements Serializable {
	/**
	 * Array of quotient's coefficients.
	 */ 
	double[] quotient;	
	
	/** 
	 * Array of rests (pseudo nominators) coefficients. 
	 */
	double[] rest;
	
	/**
	 * Roots of the residue denominator.
	 * Any root stored must be unique.
	 */
	public Complex[] roots;
	
	/**
	 * Coefficients of the residue nominators array.
	 * Coefficients of the first fraction's nominator are stored on the 1st position in the array.
	 */
	public Complex[][] coeffs;	
	
	/**
	 * Polynomial class. 
	 */
	Polynom polynom = new Polynom();
	
	/**
	 * repeat[l] is the multiplicity of roots[l]. It is sized by the count before duplicates are
	 * removed, so it can be longer than roots.
	 */
	private int[] repeat;

	/** Readiness of residue. Set after partial fraction decomposition.*/
	boolean ready = false;
	
	/** Constant term of the residue's quotient.*/
	double delta;

	/**
	 * Returns quotient of the division of numerator by denominator.
	 * @return quotient's coefficients
	 */
	public double[] getQuotient() {
		return quotient;
	}
	
	/**
	 * Returns readiness of this residue (i.e. calculated and ready for evaluating).
	 * @return <CODE>true</CODE> if this residue is calculated, otherwise <CODE>false</CODE>
	 */
	public boolean getReadiness() {
		return ready;
	}
	
	/**
	 * Returns the constant of the residue's quotient.
	 * @return constant of the residue's quotient
	 */
	public double getDelta() {
		return delta;
	}
	
	/**
	 * Converts all roots (and their repetitions from array <CODE>repeat</CODE>) 
	 * of this residue denominator to complex polynomial coefficients and returns result.
	 * The leading coefficient 1 has index zero.
	 * @param avoid index of of the root <CODE>roots</CODE> which should be omitted in this polynomial.
	 * @return polynomial coefficients, index zero holds the highest power 
	 */
	public Complex[] rootsToPoly(int avoid) {
		// This builds the monic product of (z - root) over all roots except avoid, with
		// multiplicity. An avoid outside the index range keeps every root. Example: roots 1 and 2
		// give [1, -3, 2].
		Vector v = new Vector();
		for(int l=0; l<roots.length; l++) {
			if(l != avoid) {
				Complex c = roots[l];
				for(int i=0; i<repeat[l]; i++)
					v.addElement(new Complex(c, 1));	// negated root
			}
		}
		
		if(v.size()!=0) {
			Complex []d = new Complex[v.size()+1];
			for(int i=0; i<d.length; i++) d[i] = new Complex();
			d[0] = new Complex(1.0);
			d[1] = new Complex( (Complex) v.elementAt(0));
			for(int j=1; j<v.size(); j++) {
				Complex r = new Complex( (Complex) v.elementAt(j));
				// Running i downward means d[i-1] still holds its value from before this factor
				// when d[i] is updated.
				for(int i = j+1; i>0; i--)
					d[i] = d[i-1].mul(r).add( d[i] );
			}
			return d;
		} else {
			Complex[] c = new Complex[1];
			c[0] = new Complex(1.0, 0.0);
			return c;
		}
	}

	/**
	 * Filters passed vector (denominator's roots array) from multiple roots. <BR>
	 * This method also initializes array <CODE>roots</CODE>, which will contain
	 * all unique roots only, and array <CODE>repeat</CODE> which
	 * stores repetition of a root conserning its index.
	 * @param r denominator's roots vector 
	 */
	public void purgeRoot(Vector r) {
		Vector tmp = new Vector();
		// This removes duplicates from the caller's Vector in place. Removals happen only after
		// index i, so repeat[i] stays aligned with roots[i].
		repeat = new int[r.size()];
		for(int i=0; i<r.size(); i++) {
			Complex c = (Complex) r.elementAt(i);
			// These copies keep roots from sharing objects with the caller's Vector.
			tmp.addElement(new Complex(c.real, c.imag));
			repeat[i] = 1;
			for(int j=i+1; j<r.size(); j++) {
				if(c.equals( (Complex) r.elementAt(j))) {
					r.removeElementAt(j);
					j--;
					repeat[i]++;
				}
			}
		}

		roots = new Complex[tmp.size()];		
		for(int i=0; i<tmp.size(); i++) 
		   roots[i] = (Complex) tmp.elementAt(i);
		
		tmp = null;
		r = null;
	}

	/**
	 * Produces complex coefficients for residue with
	 * denominator coefficients and their roots.
	 * After division
	 *         <B> N(z) / D(z) = </B> Q(z) +  S(z) / D(z);
	 * we cyclically derive after z to get coefficients of the simple fractions
	 *   S(z)/D(z) = A1/(z-z1)^a1 +...+ Az/(z-z1) + B1/(z-z2)^a2 +...+ Bz/(z-z2) + ...
	 *   
	 * Both S(z) and D(z) are polynoms.  
	 * @param numerator of function to be residued
	 * @param denominator of function to be residued
	 * @param denominatorRoots complex denominator's roots
	 */

	public void partial(double[] numerator, double[] denominator, Vector denominatorRoots) {
		// This must run first, because rootsToPoly needs roots and repeat.
		purgeRoot(denominatorRoots);
		
		polynom.divide(numerator, denominator);
		
		double []tmp = polynom.getQuotient();
		
		// The copy keeps quotient from sharing the array held by polynom.
		quotient = new double[tmp.length];
		System.arraycopy(tmp, 0, quotient, 0, tmp.length);
				
		tmp = polynom.getRest();
		
		rest = new double[tmp.length];
		System.arraycopy(tmp, 0, rest, 0, tmp.length);
		
		Complex[] tmp1, tmp2;
		
		coeffs = new Complex[roots.length][]; 
		
		// tmp1 is rebuilt for every root because the derive steps below replace it.
		for(int j=0; j<roots.length; j++) {
			tmp1 = new Complex[rest.length];
			for(int i=0; i<rest.length; i++)	// rest is always real!
				tmp1[i] = new Complex(rest[i], 0.0);
				
			// tmp2 is the denominator with the (z - zj) factors removed. The coefficients
			// therefore assume the denominator's leading coefficient is 1, since rootsToPoly
			// rebuilds it as monic.
			tmp2 = rootsToPoly(j);
			coeffs[j] = new Complex[repeat[j]];
			// Pass i takes the i-th derivative and divides it by i!. Index k of coeffs[j] ends up
			// holding the coefficient of 1/(z - zj)^(k+1).
			for(int i=0; i<coeffs[j].length; i++) {
				if(i > 0) {
					polynom.derive(tmp1, tmp2);
					tmp1 = polynom.getNumeratorCmpl();
					tmp2 = polynom.getDenominatorCmpl();
				}
				coeffs[j][repeat[j]-i-1] = (polynom.evaluate(tmp1, tmp2, roots[j])).div( polynom.factorial(i));	// complex is divided by int!!!
				coeffs[j][repeat[j]-i-1].cleanMe();
			}
	 	}
		
		// The last quotient entry is its constant term.
		if(quotient.length > 0) delta = quotient[quotient.length-1];
		else delta = 0.0;
		
		ready = true;
	}

	
	/**
	 * Test method.
	 */
	public static void main (String[] args) {
		// Example: (z^2 + 2z - 3)/(z + 2) gives quotient z, rest -3, coefficient -3 at root -2,
		// and delta 0.
		Residue r = new Residue();
		double[] numerator = new double[3];
		numerator[0] = 1.0d;
		numerator[1] = 2.0d;
		numerator[2] = -3.0d;
		
		double[] denominator = new double[2];
		denominator[0] = 1.0d;
		denominator[1] = 2.0d;
		Vector root = new Vector(); 
		Complex x = new Complex (-2.0, 0.0);
		root.addElement(x);

		r.partial(numerator, denominator, root);
		
		for(int a=0; a<r.coeffs.length; a++) {
			for(int b=0; b<r.coeffs[a].length; b++) {
				System.out.println(new StringBuffer("\n Root = ").append(r.roots[a]).append(" ").append(r.coeffs[a][b]).toString());
			}
		}
		System.out.println(String.valueOf(r.getDelta()));
	}		
	
}
