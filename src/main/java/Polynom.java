import java.io.Serializable;

/**
 * Polynom and its operations.
 * Polynoms are mutable. In this class coefficients are stored in two arrays, p1 and p2.
 * In derivation of a rational function, numerator is stored in p1 and denominator in p2.
 * In division, quotient is stored in p1 and rest in p2.
 * 
 * In complex derivation, final result is stored in c1 (as numerator) 
 * and c2 (as denominator). In complex division, quotient is stored in c1 and rest in c2.
 * 
 */

public class Polynom implements Serializable {
	/**
	 * Every coefficient array keeps the highest power at index 0, so [1, 2, -3] is x^2 + 2x - 3.
	 * These fields stay null until a divide or derive call sets them.
	 */
	protected double[] p1 = null;
	protected double[] p2 = null;
	
	protected Complex[] c1 = null;
	protected Complex[] c2 = null;
	
	/**
	 * Returns quotient of division in real form.
	 * @return quotient of division
	 */
	public double[] getQuotient() {
		// This returns the field array itself. Later divide or derive calls assign a new array
		// instead of changing this one.
		if(p1 != null) return p1;
			else {
				double[] x = new double[1];
				x[0] = 0.0d;
				return x;
			}
	}
	
	/**
	 * Returns rest of division in real form.
	 * @return rest of division
	 */
	public double[] getRest() {
		if(p2 != null) return p2;
			else {
				double[] x = new double[1];
				x[0] = 0.0d;
				return x;
			}
	}
        
	/**
	 * Returns quotient of division in complex form.
	 * @return complex quotient
	 */
	public Complex[] getQuotientCmpl() {
		if(c1 != null) return c1;
			else {
				Complex[] x = new Complex[1];
				x[0] = new Complex();
				return x;
			}
	}
	
	/**
	 * Returns rest of division in complex form.
	 * @return complex rest
	 */
	public Complex[] getRestCmpl() {
		if(c2 != null) return c2;
			else {
				Complex[] x = new Complex[1];
				x[0] = new Complex();
				return x;
			}
	}
	
	/**
	 * Returns numerator of derived function in real form.
	 * @return numerator 
	 */
	public double[] getNumerator() {
		return getQuotient();
	}
	
	/**
	 * Returns denominator of derived function in real form.
	 * @return denominator
	 */
	public double[] getDenominator() {
		return getRest();
	}
	
	/** 
	 * Returns numerator of derived function in complex form.
	 * @return complex numerator
	 */
	public Complex[] getNumeratorCmpl() {
		return getQuotientCmpl();
	}
	
	/**
	 * Returns denominator of derived function in complex form.
	 * @return complex denominator 
	 */
	public Complex[] getDenominatorCmpl() {
		return getRestCmpl();
	}
	
  /**
   * Divides two real polynomials. 
   * Result is stored in p1 (quotient) and p2 (rest).
   * @param dividend real dividend
   * @param divisor  real divisor 
   */
  public void divide(double[] dividend, double[] divisor) {
    // divisor must be non-empty with divisor[0] nonzero; otherwise this throws an index exception
    // or yields infinite or NaN coefficients.
    if(dividend.length >= divisor.length) {
      // deg counts the quotient's coefficients, one more than the difference in degrees.
      int deg = dividend.length - divisor.length + 1;	// degree of quotient 
      p1 = new double[deg];
      p2 = new double[dividend.length];
      System.arraycopy(dividend, 0, p2, 0, dividend.length);
      // Example: [1, 2, -3] divided by [1, 2] gives p1 = [1, 0] (x) and p2 = [0, 0, -3]. The rest
      // keeps the dividend's length, with leading entries cancelled to zero.
      for(int i=0; i<deg; i++) {
        p1[i] = p2[i] / divisor[0];
        for(int j=0; j<divisor.length; j++) 
           p2[i+j] = p2[i+j] - p1[i]*divisor[j];
      }
    } else {
    	// With a shorter dividend, the rest is a full copy of it.
    	p1 = new double[1];
    	p1[0] = 0.0d;
    	p2 = new double[dividend.length]; // dividend < divisor -> quotient is zero 
      	System.arraycopy(dividend, 0, p2, 0, dividend.length);
      }
  }

  /**
   * Divides two complex polynomials. 
   * Result is stored in c1 (quotient) and c2 (rest).
   * @param dividend complex dividend
   * @param divisor  complex divisor
   */
  public void divide(Complex dividend[], Complex divisor[]) {
    if(dividend.length >= divisor.length) {
      int deg = dividend.length - divisor.length + 1;
      c1 = new Complex[deg];
      c2 = new Complex[dividend.length];
      // This copy is shallow, but sub returns new objects, so the dividend's elements are not
      // changed.
      System.arraycopy(dividend, 0, c2, 0, dividend.length);
      for(int i=0; i<deg; i++) {
        c1[i] = c2[i].div(divisor[0]);
        for(int j=0; j<divisor.length; j++) 
          c2[i+j] = c2[i+j].sub(c1[i].mul(divisor[j]));
      }
    } else {
    	c1 = new Complex[1];
    	c1[0] = new Complex();
    	c2 = new Complex[dividend.length];
      	System.arraycopy(dividend, 0, c2, 0, dividend.length);
      }
  }

  /**
   * Multiplies two real polynomials represented by arrays of coefficients.
   * @return new array represents the product
   */
  public double[] multiply(double[] a, double[] b) {
    if(a.length != 0  &&  b.length != 0) {
      // The product has a.length + b.length - 1 coefficients. Example: [1, 2] times [1, 3] gives
      // [1, 5, 6]. Both branches give the same sum.
      double[] sum = new double[a.length+b.length-1];
      for(int i=0; i<sum.length; i++)
         sum[i] = 0.0;
      if(a.length > b.length) {
	for(int i=0; i<b.length; i++)
	  for(int j=0; j<a.length; j++) 
	    sum[j+i] += b[i] * a[j];
      } else 
	for(int i=0; i<a.length; i++)
	  for(int j=0; j<b.length; j++) 
	    sum[j+i] += b[j] * a[i];
            
      return sum;
    } else {
   	// An empty operand gives the zero polynomial [0], not the other operand.
   	double[] x = new double[1];
   	x[0] = 0.0d;
   	return x;
      } 
  }
  
	/**
   * Multiplies two complex polynomials represented by arrays of coefficients.
   * @return new array represents the product
   */
  public Complex[] multiply(Complex[] a, Complex[] b) {
    if(a.length != 0  && b.length != 0) {
      Complex[] sum = new Complex[a.length+b.length-1];
      for(int i=0; i<sum.length; i++)
        sum[i] = new Complex();
      if(a.length > b.length) {
	      for(int i=0; i<b.length; i++)
	  for(int j=0; j<a.length; j++) 
	    sum[j+i] = sum[j+i].add(b[i].mul(a[j]));
      } else 
	for(int i=0; i<a.length; i++)
	  for(int j=0; j<b.length; j++) 
	    sum[j+i] = sum[j+i].add(b[j].mul(a[i]));
            
      return sum;
    } else {
      Complex[] x = new Complex[1];
      x[0] = new Complex();
      return x;
    } 
  }

  /**
   * Adds two real polynomials represented by arrays of coefficients.
   * @return new array represents the sum
   */
  public double[] add(double[] a, double[] b) {
    if(a.length != 0  &&  b.length != 0) {
      // Arrays are aligned at the right end, where the constant term is. Example: [1, 0, 0] plus
      // [2, 3] gives [1, 2, 3]. An empty operand gives [0].
      if(a.length > b.length) {
	double[] sum = new double[a.length];
	System.arraycopy(a, 0, sum, 0, a.length);
	for(int i=0; i<b.length; i++)
	  sum[a.length-i-1] += b[b.length-i-1];
	return sum;
      } else {
	double[] sum = new double[b.length];
	System.arraycopy(b, 0, sum, 0, b.length);
	for(int i=0; i<a.length; i++)
	  sum[b.length-i-1] += a[a.length-i-1];
	return sum;
      }
    } else {
    	double[] x = new double[1];
    	x[0] = 0.0d;
    	return x;
      }
  }

  /**
   * Adds two complex polynomials represented by arrays of coefficients.
   * @return new array represents the sum
   */
  public Complex[] add(Complex[] a, Complex[] b) {
    if(a.length != 0 && b.length != 0) {
      if(a.length > b.length) {
	Complex[] sum = new Complex[a.length];
	// Leading entries of the result are the same objects as in the longer input. The inputs stay
	// unchanged because Complex.add returns new objects.
	System.arraycopy(a, 0, sum, 0, a.length);
	for(int i=0; i<b.length; i++)
	  sum[a.length-i-1] = sum[a.length-i-1].add(b[b.length-i-1]);
	return sum;
      } else {
	Complex[] sum = new Complex[b.length];
	System.arraycopy(b, 0, sum, 0, b.length);
	for(int i=0; i<a.length; i++)
	  sum[b.length-i-1] = sum[b.length-i-1].add(a[a.length-i-1]);
	return sum;
      }
    } else {
      Complex[] x = new Complex[1];
      x[0] = new Complex();
      return x;
    }
  }
  
  
  /**
   * Subtracts two real polynomials represented by arrays of coefficients.
   * @return new array represents the difference
   */
	public double[] sub(double[] a, double[] b) {
		if(a.length != 0  &&  b.length != 0) {
			if(a.length > b.length) {
				double[] d = new double[a.length];
				System.arraycopy(a, 0, d, 0, a.length);
				for(int i=0; i<b.length; i++)
					d[a.length-i-1] -= b[b.length-i-1];
				return d;
			} else {
				// This branch, which also handles equal lengths, computes b - a and then negates
				// it to get a - b. Example: [1] minus [2, 3] gives [2, 2], then [-2, -2].
				double[] d = new double[b.length];
				System.arraycopy(b, 0, d, 0, b.length);
				for(int i=0; i<a.length; i++)
					d[b.length-i-1] -= a[a.length-i-1];
				for(int i=0; i<b.length; i++)
					d[i] = -d[i];
				return d;
			}
		} else {
			double[] x = new double[1];
			x[0] = 0.0d;
			return x;
		}
	}

	/**
	 * Subtracts two complex polynomials represented by arrays of coefficients.
	 * @return new array represents the difference
	 */
	public Complex[] sub(Complex[] a, Complex[] b) {
		if(a.length != 0  &&  b.length != 0) {
			if(a.length > b.length) {
				Complex[] d = new Complex[a.length];
				System.arraycopy(a, 0, d, 0, a.length);
				for(int i=0; i<b.length; i++)
					d[a.length-i-1] = d[a.length-i-1].sub(b[b.length-i-1]);
				return d;
			} else {
				Complex[] d = new Complex[b.length];
				System.arraycopy(b, 0, d, 0, b.length);
				for(int i=0; i<a.length; i++)
					d[b.length-i-1] = d[b.length-i-1].sub(a[a.length-i-1]);
				for(int i=0; i<b.length; i++)
					d[i] = d[i].neg();
				return d;
			}
		} else {
			Complex[] x = new Complex[1];
			x[0] = new Complex();
			return x;
		}
	}

	
	

  /**
   * Returns derivative of real polynomial represented by array of its coefficients.
   * @param a array holds coefficients of polynomial to be derived
   * @param n indicates the degree of derivative
   * @return array represents derived polynomial
   */
  public double[] derive(double[] a, int n) {
    int m = a.length;
    // The sign of n is ignored. When n reaches the length, the result is the zero polynomial [0].
    n = Math.abs(n);
    if(m <= n) {
    	double[] x = new double[1];
    	x[0] = 0.0d;
    	return x;
    } 
    double[] d = new double[m-n];
    // Each coefficient is multiplied by the falling product of its power. Example: [3, 2, 1] with
    // n = 1 gives [3*2, 2*1] = [6, 2].
    for(int i=0; i<d.length; i++)  d[i] = a[i]*factorial2(m-i-1, n);
    return d;
  }
  
  /**
   * Returns derivative of complex polynomial represented by array of its coefficients.
   * @param a array holds coefficients of polynomial to be derived
   * @param n indicates the degree of derivative
   * @return array represents derived polynomial
   */
  public Complex[] derive(Complex[] a, int n) {
    int m = a.length;
    n = Math.abs(n);
    if(m <= n) {
      Complex[] x = new Complex[1];
      x[0] = new Complex();
      return x;
    }
    Complex[] d = new Complex[m-n];
    for(int i=0; i<d.length; i++)  d[i] = a[i].scale(factorial2(m-i-1, n));
    return d;
  }

	/**
	* Calculates factorial of n.
	* @param  n - factorial to be calculated
	* @return n! or 1 if n<1
	*/
  public int factorial(int n) {
    // int holds results only up to 12! = 479001600; above that the product wraps.
    int sum=1;
    if(n<1) return sum;
    for(int i=2; i<n+1; i++)
       sum *= i;
    return sum;
  }
 
	/**
	 * Calculates the product of n factors m(m-1)...(m-n+1).
	 * @param m - first factor
	 * @param n - number of factors
	 * @return m(m-1)...(m-n+1) or 1 if m<1
	 */
  public int factorial2(int m, int n) {
    int sum=1;
    // This returns 1 for m < 1, and also for n <= 0 because the loop does not run.
    if(m<1) return sum;
    for(int i=m; i>m-n; i--)
	   sum *= i;
    return sum;
  }
	

	/**
	 * Derives the real rational function numerator/denominator.
	 * Result numerator is d(numerator)*denominator - numerator*d(denominator),
	 * result denominator is denominator^2.
	 * If the lengths of numerator and denominator sum up to at most 2, p1 is set to zero.
	 * Result is stored in p1 (quotient - numerator) and p2 (rest - denominator).
	 * @param numerator of the function
	 * @param denominator of the function
	 */
	public void derive(double[] numerator, double[] denominator) {
		int deg = denominator.length;
		// When both numerator and denominator are constants, the derivative is zero. The
		// denominator is still squared so p2 holds a usable array.
		if(numerator.length + deg - 2 <= 0) {	// derivative must exist - else return zero!
			p1 = new double[1]; 
			p1[0] = 0.0d;
			p2 = multiply(denominator, denominator);
			return;
		} else {				// denominator can not be zero (i.e. 0x+0x^3 for example)!!!
			p2 = multiply(denominator, denominator);
			// Quotient rule. Example: 1/(x+2), that is [1] over [1, 2], gives p1 = [0, -1] and p2
			// = [1, 4, 4], meaning -1/(x+2)^2.
			p1 = sub(multiply(derive(numerator, 1), denominator), multiply(numerator, derive(denominator, 1)));
		}
	}

	/**
	* Derives the complex rational function numerator/denominator.
	* Result numerator is d(numerator)*denominator - numerator*d(denominator),
	* result denominator is denominator^2.
	* If the lengths of numerator and denominator sum up to at most 2, c1 is set to zero.
	* Result is stored in c1 (quotient - numerator) and c2 (rest - denominator).
	* @param numerator of the function
	* @param denominator of the function
	*/
	public void derive(Complex[] numerator, Complex[] denominator) {
		int deg = denominator.length;
		if(numerator.length + deg - 2 <= 0) {
			c1 = new Complex[1]; 
			c1[0] = new Complex();
			c2 = multiply(denominator, denominator);
			return;
		}
		else {
		      c2 = multiply(denominator, denominator);
		      c1 = sub(multiply(derive(numerator, 1), denominator), multiply(numerator, derive(denominator, 1)));
		}
	}

  /**
   * Evaluates the real polynomial represented by array of its coefficients.
   * @param a polynomial to be evaluated, index of a[0] equals degree of a
   * @param x value of variable
   * @return <CODE>p(x)</CODE>, p is a real polynomial, x is a real number
   */
  public double evaluate(double[] a, double x) {
    double ans = 0.0d;
    if(a.length < 1) return ans;
    // Each term uses Math.pow rather than a running product. An empty array evaluates to 0.
    for(int i=0; i<a.length; i++)
       ans += a[i]*Math.pow(x, a.length-i-1);
    return ans;
  }

  /**
   * Evaluates the complex polynomial represented by array of its coefficients.
   * @param a polynomial to be evaluated, index of a[0] equals degree of a
   * @param x value of variable
   * @return <CODE>p(x)</CODE>, p, x are complex numbers
   */
  public Complex evaluate(Complex[] a, Complex x) {
    Complex ans = new Complex();
    if(a.length < 1) return ans;
    for(int i=0; i<a.length; i++)
      ans = ans.add( a[i].mul(x.pow(a.length-i-1)) );
    return ans;
  }
  
  /**
   * Evaluates the real rational function with numerator represented by
   * <CODE>a</CODE> and denominator represented by <CODE>b</CODE>.
   * @return <CODE>a(x)/b(x)</CODE>, here a, b are real polynom and x is a real number
   */
  public double evaluate(double[] a, double[] b, double x) {
    // A zero denominator value gives an infinite or NaN result under double arithmetic, not an
    // exception.
    return evaluate(a, x)/evaluate(b, x);
  }

  /**
   * Evaluates the complex rational function with numerator represented by
   * <CODE>a</CODE> and denominator represented by <CODE>b</CODE>.
   * @return <CODE>a(x)/b(x)</CODE>, here a, b are complex polynom and x is a complex number 
   */
  public Complex evaluate(Complex a[], Complex b[], Complex x) {
    return evaluate(a, x).div(evaluate(b, x));
  }
  
  /**
   * Evaluates the real rational function after division.
   * @return numerator/denominator, values must be calculated (divide) before calling this
   */
  public double evaluate(double x) {
    // This uses whatever p1 and p2 the last divide or derive call left, so after divide it
    // evaluates quotient over rest. Before any such call the fields are null and a.length throws.
    return evaluate(p1, x)/evaluate(p2, x);
  }

  /**
   * Evaluates the complex rational function after division.
   * @return numerator/denominator, values must be calculated (divide) before calling this
   */
  public Complex evaluate(Complex x) {
    return evaluate(c1, x).div(evaluate(c2, x));	// PROBLEM: what if c2 = 0?
  }

  /**
   * Integrates the real polynomial. New coefficients are calculated as a[i]/(a.length-i)
   * @param a coefficients array, index of a[0] equals degree of a
   * @param integ - constant of integration
   * @return integral of a
   */
  public double[] integrate(double[] a, double integ) {
    double[] b = new double[a.length+1];
    System.arraycopy(a, 0, b, 0, a.length);
    // Example: [3, 2] with constant C gives [1.5, 2, C], that is 1.5x^2 + 2x + C.
    for(int i=0; i<a.length; i++)
      b[i] /= (a.length-i);
    b[a.length] = integ;
    return b;
  }

  /**
   * Integrates the complex polynomial. New coefficients are calculated as a[i]/(a.length-i)
   * @param a coefficients array, index of a[0] equals degree of a
   * @param integ - constant of integration
   * @return integral of a
   */
  public Complex[] integrate(Complex[] a, Complex integ) {
    Complex[] b = new Complex[a.length+1];
    System.arraycopy(a, 0, b, 0, a.length);
    // The constant integ is stored by reference, not copied.
    for(int i=0; i<a.length; i++)
      b[i] = b[i].div(a.length-i);
    b[a.length] = integ;
    return b;
  }

}
