/**
 * Complex numbers and complex arithmetic.
 * Complex numbers are mutable. 
 * Parts smaller than <CODE>minimum</CODE> in absolute value are set to zero by <CODE>cleanMe()</CODE>.
 * Default value of <CODE>minimum</CODE> is 1e-10.
 */

class Complex implements java.io.Serializable {
    double real;
    double imag;
    /**
     * The minimum is held per instance, and every constructor resets it to 1e-10, so results of
     * add, mul and the other operations never inherit a changed minimum from their operands.
     */
    double minimum;
	
	/**
	 * Creates a new complex number with given real and imaginary parts.
	 * @param real - real part of a number
	 * @param imag - imaginary part of a number
	 */
	Complex(double real, double imag) {
		this.real = real;
		this.imag = imag;
		minimum = 1e-10;
	}
	
	/**
	 * Creates a new real number, i.e. complex number with imaginary part zero.
	 * @param real a real number
	 */
	Complex(double real) {
		this.real = real;
		imag = 0;
		minimum = 1e-10;
	}
	
	/**
	 * Creates a new complex number equal to <CODE>c</CODE>.
	 * @param c a complex number 
	 */
	Complex(Complex c) {
		this.real = c.getReal();
		this.imag = c.getImag();
		minimum = 1e-10;
	}
	
	/**
	 * Negates its parameter and returns a new complex number.
	 * @param f number to be negated
	 * @param t ignored
	 */
	Complex(Complex f, int t) {		// the last value is ignored
		this.real = -f.getReal();
		this.imag = -f.getImag();
		minimum = 1e-10;
	}
	
	/**
	 * Creates the zero of the complex field.
	 */
	Complex() {
		this.real = 0;
		this.imag = 0;
		minimum = 1e-10;
	}	
	
	/**
	 * Negates its parameter and returns a new complex number.
	 * @param f root to be negated
	 */
	Complex(Root f) {
		this.real = -f.getReal();
		this.imag = -f.getImag();
		minimum = 1e-10;
	}
 
	/**
	 * Returns the imaginary part of a complex number.
	 */
	public double getImag() {
		return imag;
	}

	/**
	 * Returns the real part of a complex number.
	 */
	public double getReal() {
		return real;
	}

	/**
	 * Sets new values to this complex number.
	 * @param _r new real part
	 * @param _i new imaginary part
	 */
	public void set(double _r, double _i) {
		this.real = _r;
		this.imag = _i;
	}
	
	/**
	 * Sets new imaginary part for this complex number.
	 * @param _i new imaginary part
	 */
	public void setImag(double _i) {
		this.imag = _i;
	}

	/**
	 * Sets new real part for this complex number.
	 * @param _r new real part
	 */
	public void setReal(double _r) {
		this.real = _r;
	}

	/**
	 * Returns a sum of this complex number and the parameter.
	 */
	public Complex add(Complex c) {
		return new Complex(this.real + c.getReal(), this.imag + c.getImag());
	}

	/**
	 * Returns a difference of this complex number and the parameter.
	 */
	public Complex sub(Complex c) {
		return new Complex(this.real - c.getReal(), this.imag - c.getImag());
	}

	/**
	 * Returns a product of this complex number by a real number.
	 */
	public Complex scale(double a) {
		return new Complex(this.real * a, this.imag * a); 
	}

	/**
	 * Compares this number to the parameter.
	 * @param c
	 * @return <CODE>true</CODE> if equal, <CODE>false</CODE> otherwise
	 */ 
	public boolean equals(Complex c) {
		// This overloads rather than overrides Object.equals, so Vector and other collections
		// still compare by identity. Parts must match exactly, so values that differ only by
		// rounding count as different.
		if(real == c.getReal() && imag == c.getImag()) return true;
		else return false;
	}

	/**
	 * Computes product of two complex numbers.
	 */
	public Complex mul(Complex c) {
		return new Complex((getReal() * c.getReal() - getImag() * c.getImag()),  // re = (a*c - b*d)
				getReal() * c.getImag() + getImag() * c.getReal()  );  // im = (b*c + a*d)
	}

	/** 
	 * Computes product of this number by a real number.
	 */
	public Complex mul(double a) {
		return scale(a);
	}

	/**
	 * Computes quotient of this number and a real number.
	 * @param a - must be non zero
	 */
	public Complex div(double a) {
		// No check is made here; a of zero gives infinite or NaN parts rather than an exception.
		return scale( 1.0 / a);
	}

	/**
	 * Computes quotient of two complex numbers.
	 * @param c denominator
	 */
	public Complex div(Complex c) {
		// The helper writes into its first argument, so it gets a copy and this number stays
		// unchanged.
		Complex t = new Complex(this);
		div(t, c.getReal(), c.getImag());
		return t;
	}

	/**
	 * Private method for computing quotient of this and another complex number.
	 * @param t this is changed to hold the quotient of this and c
	 * @param  c_real - real part of a denominator
	 * @param c_imag  - imaginary part of a denominator
	 */
	private static void div(Complex t, double c_real, double c_imag) {
	      // Scaling by the ratio of the smaller to the larger denominator part means c_real*c_real
	      // + c_imag*c_imag is never formed, so it cannot overflow. Example: dividing by 2i takes
	      // the else branch with r = 0 and den = 0.5, giving (b - a i)/2. A zero denominator gives
	      // NaN parts.
	      double a = t.getReal ();
	      double b = t.getImag ();
	  
	      double e, f;
	 
	      if ( Math.abs(c_real) >= Math.abs(c_imag) ) {
	        double r = c_imag / c_real;
	        double den = 1.0 / (c_real + r * c_imag);
	        e = (a + r * b) * den;
	        f = (b - r * a) * den;
	      } else {
	        double r = c_real / c_imag;
	        double den = 1.0 / (c_real * r + c_imag);
	        e = (a * r + b) * den;
	        f = (b * r - a) * den;
	      }
	 
	      t.setReal(e);
	      t.setImag(f);
	    }

	/**
	 * Computes the absolute value of this complex number.
	 * @return |this|
	 */
	public double abs() {
		return abs(this.real, this.imag);
	}
        
	/**
	 * Private method for computing absolute value of a complex number
	 * given real ans imaginary parts.
	 * @param re real part of a number
	 * @param im imaginary part of a number
	 * @return absolute value of real and imaginary part
	 */
	private static double abs(double re, double im) {
		double temp;

		re = Math.abs(re);
		im = Math.abs(im);

		// Without this return, zero would reach 0/0 in the ratio below.
		if ((re==0.0) && (im==0.0)) return 0.0;

		// The ratio is at most 1, so squaring it cannot overflow. Example: 3 and 4 give 4*sqrt(1 +
		// 0.5625) = 5.
		if (re >= im) {
			temp = im/re;
			return re*Math.sqrt(1.0 + temp*temp);
		} else {			
			temp = re/im;
			return im*Math.sqrt(1.0 + temp*temp);
		}
	}

	/**
	 * Computes the sqrt of a complex number.
	 */
	public Complex sqrt() {		// z^(1/2) = r^(1/2) * (cos(\phi/2) + i * sin(\phi/2))
		// Returning early keeps zero away from atan(0/0).
		if(this.real == 0.0 && this.imag == 0.0) return new Complex();

		// The fourth root of |z|^2 is sqrt(|z|).
		double r = Math.sqrt(Math.sqrt(this.real * this.real + this.imag * this.imag));
		double fi;

		// The branches keep fi in (-pi/2, pi/2], so the root has a non-negative real part. For
		// real == 0 the quotient is plus or minus infinity and atan gives plus or minus pi/2.
		// Example: -4 gives fi = PI/2 and a result of about 2i.
		if(this.real >= 0)
			fi = Math.atan(this.imag / this.real) / 2;
		else if(this.imag >= 0)
			fi = (Math.atan(this.imag / this.real) + Math.PI) / 2;
		else 	fi = (Math.atan(this.imag / this.real) - Math.PI) / 2;
	
		double A = r * Math.cos(fi);
		double B = r * Math.sin(fi);

		return new Complex(A, B);
	}

	/**
	 * Returns the conjugate complex number to this, i.e. complex number
	 * with the same real part and opposite imaginary part.
	 */
	public Complex conj() {
		return new Complex(this.real, -this.imag);
	}

	/**
	 * Returns the additive inverse of this complex number, i.e. a product of this number
	 * by -1.
	 * @return     -this
	 */
	public Complex neg() {
		return new Complex(-this.real, -this.imag);
	}

	/**
	 * Returns value of the power of a complex number.
	 * @param n exponent
	 */
	public  Complex pow(int n) {
	   	double fi = Math.atan2(imag, real);
		
		// These overrides replace atan2 on the axes, and the negative real axis gets -PI. For
		// zero, both blocks run and fi ends at -PI/2. With n = 0, Math.pow(0, 0) is 1, so zero to
		// the power zero is 1.
		if(imag == 0.0)
		   if(real > 0.0)
		      fi = 0.0;
		   else
		      fi = -Math.PI;
			  
		if(real == 0.0) {
		   if(imag > 0.0)
		      fi = Math.PI/2;
		   else
		      fi = -Math.PI/2;
	 	}
	 
		double rn = Math.pow(abs(), n);
		return new Complex(rn * Math.cos(n*fi), rn * Math.sin(n*fi));
	}
				

	/**
	 * Calculates value of the exponential function e^c, where c is the parameter.
	 */
	public Complex exp(Complex c) {
		// This number is not read; the result depends only on c.
		double r = Math.exp(c.getReal());
		return new Complex(r * Math.cos(c.getImag()), r * Math.sin(c.getImag()));
	}
	
	/**
	 * Sets new minimum value of absolute value for this number (clean me). 
	 * @param d minimum value of absolute value of this number (new value)
	 */
	public void setMinimum(double d) {
		minimum = d;
	}

	/** 
	 * Returns minimum value of absolute value for this number.
	 */
	public double getMinimum() {
		return minimum;
	}

	/**
	 * Cleans real and imaginary parts of this number, i.e. sets a part to zero
	 * if it's value is less than <CODE>minimum</CODE> in absolute value.
	 *
	 */
	public void cleanMe() {		// cleaning only me
		// The comparison is strict, so a part exactly equal to minimum is kept.
		if(Math.abs(this.real) < minimum)
			this.real = 0.0d;
			
		if(Math.abs(this.imag) < minimum)
			this.imag = 0.0d;
	}

	/**
	 * Returns String representation of complex number.
	 */
	public String toString() {
		// Zero prints as 0.0i. A negative imaginary part carries its own minus sign, giving
		// 1.0-2.0i.
		if(real == 0.0) return new StringBuffer().append(imag).append("i").toString();
		else {
			if(imag == 0.0) return String.valueOf(real);
			else
			if(imag > 0.0) return new StringBuffer().append(real).append("+").append(imag).append("i").toString();
			else	return new StringBuffer().append(real).append("").append(imag).append("i").toString();
		}
	}

}
