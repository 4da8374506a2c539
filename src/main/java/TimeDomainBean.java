/*
 * Draws the impulse response h(t) of a transfer function on an AWT canvas and lets the user zoom,
 * undo zooms and view the formula. Pole and zero changes arrive through changeOccured, which
 * builds the numerator and denominator polynomials and hands them to Residue for partial
 * fractions. Each repaint then samples h(t) from those residues in calculate, scales it to pixels
 * in paintMe and blits it from an off-screen image. Mouse handlers turn pixel positions into (t,
 * value) pairs for MyMouseListener objects and keep a stack of earlier views for undo. The paint,
 * update and pole-update code share one lock on this object.
 */
import java.awt.Canvas;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Vector;

public class TimeDomainBean extends Canvas implements ItemListener,BodeListener,MouseListener,MouseMotionListener,ActionListener,Serializable{
  
  private Vector myMouseListeners;
  private PropertyChangeSupport pcs;

  Vector params;
  TimeFrame timeFrame;
  Residue  residue;
  /**
   * Polynomial coefficients handed to Residue, highest power of s first; an array holding only 1.0
   * stands for a polynomial with no roots.
   */
  double zero[],pole[];
  Vector racine;
  private Color titleColor = Color.black;
    PopupMenu  pop;
    MenuItem   m2,m3;
    CheckboxMenuItem m1,m4;
    /**
     * zoom is true while a drag rectangle is on screen, which also stops update from recomputing
     * the curve; right is set when a left-button press arms a drag.
     */
    boolean autoscale,showdelta,zoom,right;
    Vector result,lastParam;
    /**
     * delta is the weight of the impulse at t=0 as Residue returns it, before the gain is applied.
     */
    double xMin,xMax,yMin,yMax,gain,delta;
    /**
     * dW and dH are the pixel margins left of and below the plot for the axis labels; precision is
     * the horizontal pixel spacing between samples; thick draws the curve one or two pixels wide.
     */
    int width,height,precision,thick,dW,dH,newMouseX,newMouseY,oldMouseX,oldMouseY;
    
    public TimeDomainBean() {
	myMouseListeners = new java.util.Vector();
	// Created before setBackground and setForeground run below, because both fire property changes
	// through it.
	pcs=new PropertyChangeSupport(this);
	timeFrame=new TimeFrame(this);        
	autoscale=true;showdelta=true;zoom=false;right=false;
	result=new Vector();
	racine=new Vector();
	lastParam=new Vector();
	residue=new Residue();

        pop=new PopupMenu();
        m1=new CheckboxMenuItem("Autoscale",true);
        pop.add(m1);
	pop.add("-");
	m4=new CheckboxMenuItem("Show impluse",true);
        pop.add(m4);
	pop.add("-");
	m2=new MenuItem("Display equation");
	pop.add(m2);
	m3=new MenuItem("Set parameters");
	pop.add(m3);
        add(pop);

	m1.addItemListener(this);
	m2.addActionListener(this);
	m3.addActionListener(this);
	m4.addItemListener(this);

	setBackground(Color.white);
	setForeground(Color.black);	
	setFont(new Font("Dialog", Font.PLAIN, 12));
	setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
	addMouseListener(this);
	addMouseMotionListener(this);
        
      	oldMouseY=0;oldMouseX=0;newMouseY=0;newMouseX=0;
	precision=5;
	xMin=0;xMax=20;yMin=-1;yMax=1;
	dH=40;dW=40;gain=1;delta=0;thick=1;
	// The starting view is the bottom of the undo stack; mousePressed never pops the last
	// remaining entry.
	lastParam.addElement(new Parameter(xMin,xMax,yMin,yMax));
    }
  
  Dimension offDimension;
  transient Image offImage;
  transient Graphics offGraphics;
	
  public synchronized void paint(Graphics g){
    update(g);
  }
  
  public synchronized void update(Graphics g){
    Dimension d=getSize();
    // The off-screen buffer is created on the first paint and rebuilt only when the canvas size
    // changes.
    if ((offGraphics==null)||(d.width!=offDimension.width)||(d.height!=offDimension.height)){
      offDimension=d;
      offImage = createImage(d.width, d.height);
      offGraphics = offImage.getGraphics();
    }
    // width must be current before calculate, since the sampling step depends on it.
    width   = getSize().width;
    height  = getSize().height;		

    offGraphics.setColor(getBackground());
    offGraphics.fillRect(0,0,offDimension.width,offDimension.height);   

    // While a zoom rectangle is being dragged, the old samples are redrawn unchanged, so each
    // mouse move only paints the rectangle.
    if(!zoom) calculate();

    offGraphics.setColor(getForeground());
    offGraphics.drawRect(0,0,width-1,height-1); //border

    paintMe(offGraphics);
    
    g.drawImage(offImage, 0, 0,this);
  }

  public void calculate(){
      double step;
      Complex t,res;

      if(residue.getReadiness()) {
	  result.removeAllElements();// Effacer tous les precedents resultats
	  // Each sample covers precision pixels of plot width. With width 440, dW 40, range 0..20 and
	  // precision 5, the step is 20/400*5 = 0.25, which gives about 81 samples.
	  step=(xMax-xMin)/Math.max(width-dW,1)*precision;
	  t=new Complex(xMin,0);res=new Complex();

	  // Sums coeffs[i][j]*t^j/j!*exp(roots[i]*t) over every root and every multiplicity j; only
	  // the real part is kept.
	  for(int i=0;i<residue.roots.length;i++)
	      for(int j=0;j<residue.coeffs[i].length;j++)
		  res=res.add(exp(residue.roots[i].mul(t)).mul(t.pow(j).div(factorial(j))).mul(residue.coeffs[i][j]));
	  res=res.mul(gain);
	  
	  result.addElement(new Double(res.getReal()));

	  if(autoscale) //Auto definition des parametres d'affichage
	      yMin=yMax=res.getReal();
	              
	  for(double i=xMin+step;i<=xMax;i+=step) {
	      res=new Complex();t=new Complex(i,0);
	      for(int j=0;j<residue.roots.length;j++)
		  for(int k=0;k<residue.coeffs[j].length;k++)
		      res=res.add(exp(residue.roots[j].mul(t)).mul(t.pow(k).div(factorial(k))).mul(residue.coeffs[j][k]));
	      res=res.mul(gain);
	      
	      result.addElement(new Double(res.getReal()));

	      if(autoscale) {
		  if(yMin>res.getReal()) yMin=res.getReal();
		  if(yMax<res.getReal()) yMax=res.getReal();	     
	      }
	  }
      }
  }

  public void paintMe(Graphics offG) {
      //Dessin de la reponse impulsionelle.
      drawAxes(offG);
 
      if(result.size()!=0) { //Dessin de la courbe s'il y a assez d'item
	  int x1,y1,x2,y2;
	  offG.setColor(lineColor);
	  x1=dW;
	  // Maps a value to a pixel row, with yMin on the x-axis row (height-dH) and yMax near the
	  // top. With height 240, dH 40 and range -1..1, the value 0 maps to 240-100-40 = 100.
	  y1=height-(int)Math.rint((((Double)result.elementAt(0)).doubleValue()-yMin)*(height-dH-1)/(yMax-yMin))-dH;
	  
	  for(int i=1;i<result.size();i++){
	      x2=x1+precision;
	      y2=height-(int)Math.rint((((Double)result.elementAt(i)).doubleValue()-yMin)*(height-dH-1)/(yMax-yMin))-dH;
	      // Points that fall below the x-axis are pulled up to it; points above the top are not
	      // clipped.
	      if(y2>height-dH+1) y2=height-dH;
	      
	      offG.drawLine(x1,y1,x2,y2);
	      if(thick==2) offG.drawLine(x1,y1-1,x2,y2-1);
	      x1=x2;
	      y1=y2;
	  }
      }

      if(zoom) {  //Dessin de la zone de zoom
	  int x1,y1,x2,y2;
	  
	  // Puts the corners in order so that x1 is the left edge, y1 is the bottom and y2 is the top,
	  // whichever way the user dragged.
	  if(oldMouseX<newMouseX) {
	      x1=oldMouseX;
	      x2=newMouseX;
	  }
	  else {
	      x1=newMouseX;
	      x2=oldMouseX;
	  }
	  
	  if(oldMouseY>newMouseY) {
	      y1=oldMouseY;
	      y2=newMouseY;
	  }
	  else {
	      y1=newMouseY;
	      y2=oldMouseY;
	  }
	  
	  offG.setColor(getForeground());
	  offG.drawRect(x1,y2,x2-x1,y1-y2);
      }
      offG.setColor(titleColor);
      FontMetrics fm=offG.getFontMetrics();            
      // Centres the title over the plot area, which runs from dW to width, rather than over the
      // whole canvas.
      offG.drawString(title,(dW + width - fm.stringWidth(title))/2,fm.getMaxAscent()-fm.getMaxDescent()+2);
      if(showdelta) drawDelta(offG);
  }

  /**
   * Works in double so large j does not overflow an int; any n below 1 gives 1, and n of 171 or
   * more gives Infinity.
   */
  public double factorial(int n) {
      if(n<1) return 1;
      else {
	  double fact=1.0;
	  for(int i=2;i<=n;i++)
	      fact*=i;
	  return fact;
      }
  }

  //   Gestion du Menu

  public void actionPerformed(ActionEvent evt){
	// Set parameters wakes the TimeFrame dialog; Display equation opens the formula window.
	if(evt.getSource()==m3)
	  timeFrame.wake();
	else if(evt.getSource()==m2)
	  displayEquation();
  }

  transient Frame equationFrame;
  transient TextArea equationText;

  /** Shows the equation of the drawn response in a window of its own. */
  public void displayEquation(){
	// The window is built once and reused; closing it only hides it, so the next call shows the
	// same frame with fresh text.
	if(equationFrame==null) {
	  equationFrame=new Frame("Impulse response");
	  equationText=new TextArea(8,70);
	  equationText.setEditable(false);
	  equationFrame.add(equationText);
	  equationFrame.addWindowListener(new WindowAdapter() {
	      public void windowClosing(WindowEvent e) { equationFrame.setVisible(false); }
	    });
	  equationFrame.pack();
	}
	equationText.setText(equation());
	equationFrame.setVisible(true);
  }

  /** Returns h(t) = delta*delta(t) + sum of coeffs*t^k/k!*exp(root*t), the gain included. */
  public String equation(){
	// Before the first transfer function arrives, Residue has no roots, so a note is returned
	// instead.
	if(!residue.getReadiness()) return "No response yet: no transfer function was received.";
	StringBuffer s=new StringBuffer("h(t) = ").append(gain*delta).append(" delta(t)");
	for(int i=0;i<residue.roots.length;i++)
	    for(int j=0;j<residue.coeffs[i].length;j++)
		if(residue.coeffs[i][j].abs()!=0) {
		    s.append("\n     + (").append(residue.coeffs[i][j].mul(gain)).append(")");
		    // The power and factorial are written only for repeated-root terms, j above 0.
		    if(j>0) s.append(" t^").append(j).append("/").append(j).append("!");
		    s.append(" exp((").append(residue.roots[i]).append(") t)");
		}
	return s.toString();
  }
    public void itemStateChanged(ItemEvent evt){
	Object target=evt.getSource();
	
	// m1 toggles autoscale and m4 toggles drawing of the t=0 impulse.
	if(target==m1)
	  setAutoscale(m1.getState());
	else if(target==m4)
	  showImpulse(m4.getState());
    }

    //Gestion des evennements en provenance du diagramme de Bode

    public void changeOccured(BodeEvent evt) {
	Vector pol,zer,pp;
	Pole p;
	pp=new Vector();

	// Only events of type 9 or 16 rebuild the response; every other event just repaints.
	if((evt.getType()==9) || (evt.getType()==16)) {
	    gain=evt.getGain();
	    pol=evt.getPoles();
	    synchronized(this){
		// The poles are replaced while holding the same lock as paint and update, so a repaint
		// never sees the list half rebuilt. pp gets each pole plus the conjugate of any complex
		// one, which makes it the full list of denominator roots for Residue.
		if((pol!=null) && (pol.size()>0)) {
		    racine.removeAllElements();
		    for(int i=0;i<pol.size();i++) {
			p=(Pole)pol.elementAt(i);
			racine.addElement(new Pole(p));
			pp.addElement(new Complex(p.getReal(),p.getImag()));
			if(p.getImag()!=0) pp.addElement(new Complex(p.getReal(),-p.getImag()));
		    }
		    rootsToPoly(racine,false);
		}
		else {
		    // With no poles, the denominator is the constant 1.
		    pole=new double[1];
		    pole[0]=1.0;
		}
	    }
	    
	    if((zer=evt.getZeros())!=null && zer.size()>0) {
		rootsToPoly(zer,true);
	    }
	    else {
		// With no zeros, the numerator is the constant 1.
		zero=new double[1];
		zero[0]=1.0;
	    }
	    
	    // partial needs zero, pole and pp to describe the same transfer function, so all three are
	    // set before the call.
	    residue.partial(zero,pole,pp);
	    
	    delta=residue.getDelta();
	}
	repaint();
  }
  
  // MouseListener & MotionListener implementation

  public void mouseEntered(MouseEvent evt) {}
  public void mouseClicked(MouseEvent evt) {}
  public void mouseExited(MouseEvent evt) {
      // Sends (0,0) so listeners can clear any coordinate readout.
      fireMyMouseEvent(new MyMouseEvent(this,"Impulse reponse",0,0));
  }
  public void mouseMoved(MouseEvent evt) {
      double t,fr;
      
      // Reports a position only inside the plot area. With width 440, dW 40 and range 0..20, x =
      // 240 gives t = 200*20/400 = 10.
      if((evt.getX()>=dW) && (evt.getY()<=height-dH)){
	  t=(evt.getX()-dW)*(xMax-xMin)/(width-dW)+xMin;
	  fr=(height-dH-evt.getY())*(yMax-yMin)/(height-dH)+yMin;
	  fireMyMouseEvent(new MyMouseEvent(this,"Impulse reponse",t,fr));
      }
      else
	  fireMyMouseEvent(new MyMouseEvent(this,"Impulse reponse",0,0));
  }
  public void mouseReleased(MouseEvent evt) {
      // Ends a zoom only for a left-button release after a drag; the flags are cleared even when
      // the rectangle has zero width or height and is ignored.
      if(((evt.getModifiers() & InputEvent.BUTTON1_MASK)==InputEvent.BUTTON1_MASK) &&(zoom)){
	  int tmp;
	  double tmpMin;
	  zoom=false;
	  right=false;
	  
	  if(oldMouseX!=newMouseX && oldMouseY!=newMouseY){ 
	      // Sorts the corners so that old is the left and bottom edge (the larger pixel y) and new
	      // is the right and top.
	      if(oldMouseX>newMouseX) {tmp=oldMouseX;oldMouseX=newMouseX;newMouseX=tmp;}
	      if(oldMouseY<newMouseY) {tmp=oldMouseY;oldMouseY=newMouseY;newMouseY=tmp;}
	      if(oldMouseX<dW) oldMouseX=dW;//protection pour ne pas effacer l'axe des y
	      // Pushes the current view for undo and keeps at most 40 entries by dropping the oldest.
	      lastParam.addElement(new Parameter(xMin,xMax,yMin,yMax));
	      if(lastParam.size()>40) lastParam.removeElementAt(0);
	      // Both new bounds must be computed from the old xMin and xMax, so the new xMin waits in
	      // tmpMin until xMax has been set. The same holds for y below.
	      tmpMin=(oldMouseX-dW)*(xMax-xMin)/(width-dW)+xMin;
	      xMax=(newMouseX-dW)*(xMax-xMin)/(width-dW)+xMin;
	      xMin=tmpMin;
	      tmpMin=(height-dH-oldMouseY)*(yMax-yMin)/(height-dH)+yMin;
	      yMax=(height-dH-newMouseY)*(yMax-yMin)/(height-dH)+yMin;
	      yMin=tmpMin;
	      repaint();
	  }
      }
      evt.consume();
  }
  public void mousePressed(MouseEvent evt) {
      int size;
      Parameter par;

      // A shift-click opens the menu and cancels any zoom in progress.
      if(evt.isShiftDown()) {
	  zoom=false;
	  popup(evt.getX(),evt.getY());
      }
      else if((evt.getModifiers() & InputEvent.BUTTON1_MASK)==InputEvent.BUTTON1_MASK) {
	  // A plain left press arms a drag and anchors both corners at the press point.
	  right=true;
	  oldMouseX=newMouseX=evt.getX();
	  oldMouseY=newMouseY=evt.getY();
      }
      else {
	  right=false;
	  // Any other press restores the previous view, as long as more than the bottom entry remains.
	  if((size=lastParam.size())>1) {
	      par=(Parameter)lastParam.elementAt(size-1);
	      lastParam.removeElementAt(size-1);
	      xMin=par.getMinX();
	      xMax=par.getMaxX();
	      yMin=par.getMinY();
	      yMax=par.getMaxY();
	      repaint();
	  }
      }
      evt.consume();
  }
  public void mouseDragged(MouseEvent evt) {
      double t,fr;
      
      // The zoom rectangle appears only after a drag that started with a left press.
      if(right) {
	  zoom=true;
	  newMouseX=evt.getX();
	  newMouseY=evt.getY();
	  repaint();
      }
      // Unlike mouseMoved, coordinates are sent even when the pointer is outside the plot area.
      t=(evt.getX()-dW)*(xMax-xMin)/(width-dW)+xMin;
      fr=(height-dH-evt.getY())*(yMax-yMin)/(height-dH)+yMin;
      fireMyMouseEvent(new MyMouseEvent(this,"Impulse reponse",t,fr));
      evt.consume();
  }

  public void setAutoscale(boolean a){
      autoscale=a;
      repaint();
  }

  public void showImpulse(boolean a){
      showdelta=a;
      repaint();
  }

  public void popup(int x,int y) {
      pop.show(this,x,y);
  }

  // Fonctions pour gener les differents dessins
  
  public void drawAxes(Graphics gg) {
      //Draw Y-axis
      
      int x1,y1,x2,y2;
      
      // The y-axis sits at the left margin dW and runs down to the x-axis at height-dH.
      x1=dW;y1=1;x2=width-2;y2=height-dH;
      gg.drawLine(x1,y1,x1,y2); //y-axis
      gg.drawLine(x1,y1,x1-3,y1+5); //left arrow
      gg.drawLine(x1,y1,x1+3,y1+5); //right arrow
      gg.drawString(d2str(yMax),1,10); //yMax display
      gg.drawString(d2str(yMin),1,y2+5); //yMin display
      
      //Draw X-axis
      
      gg.drawLine(x1,y2,x2,y2); //x-axis
      gg.drawLine(x2,y2,x2-5,y2+3); //arrow up
      gg.drawLine(x2,y2,x2-5,y2-3); //arrow down

      gg.drawString(d2str(xMin),x1-5,y2+15); //xMin display
      gg.drawString(d2str(xMax),x2-35,y2+15); //xMax display
  }
  
  public void drawDelta(Graphics gg) {
      int x;
      int y1,y2;
      // This local delta shadows the field and holds the gain-scaled impulse weight.
      double delta=gain*this.delta; // the impulse, scaled by the gain

      // The impulse is drawn only when the view starts exactly at t=0 and its weight is nonzero.
      if(xMin==0 && delta!=0) {
	  x=dW;
	  y1=height-(int)Math.rint((delta-yMin)*(height-dH-1)/(yMax-yMin))-dH;
	  y2=height-(int)Math.rint((0-yMin)*(height-dH-1)/(yMax-yMin))-dH;
	  gg.setColor(impulseColor);
	  gg.drawString("0.0",2,y2+3);
	  gg.drawString(d2str(delta),1,y1+3); //delta display
	  // A two-pixel-wide bar runs from the zero row to the impulse height, and the arrowhead
	  // points away from zero.
	  gg.drawLine(x,y2,x,y1);
	  gg.drawLine(x+1,y2,x+1,y1);
	  if(delta<0) {
	      gg.drawLine(x,y1,x-3,y1-3); //left arrow
	      gg.drawLine(x,y1,x+3,y1-3); //right arrow
	  }
	  else {
	      gg.drawLine(x,y1,x-3,y1+3); //left arrow
	      gg.drawLine(x,y1,x+3,y1+3); //right arrow
	  }
      }
  }  
  
  /**
   * Formats a number in scientific notation with one decimal digit. For example, 1234.5 is scaled
   * to 1.2345 with exponent 3, and rint(12.345-10) = 2 gives "1.2E3"; -0.05 gives "-5.0E-2"; 0
   * gives "0.0E0".
   */
  public String d2str(double d){
      boolean positive;
      int puiss=0,entier=0,decimal=0;
      String s;
      
      // Infinity of either sign gives "Inf".
      if(new Double(d).isInfinite()) return("Inf");
      if(d!=0){
	  positive=true;
	  if(d<0) {
	      positive=false;
	      d=Math.abs(d);
	  }
	  
	  while(d>=10) {
	      d/=10.0;
	      puiss++;
	  }
	  while(d<1) {
	      d*=10.0;
	      puiss--;
	  }
	  
	  entier=(int)d;
	  
	  if(entier==10) {
	      entier=1;
	      puiss++;
	  }
	  
	  decimal=(int)Math.rint(d*10.0-entier*10);
	  
	  // A decimal that rounds up to 10 is carried into the integer digit.
	  if(decimal==10) {
	      entier++;
	      decimal=0;
	  }
	  if(!positive) entier=-entier;
      }
      
      s=new StringBuffer(String.valueOf(entier)).append(".").append(decimal).append("E").append(puiss).toString();

      return s;   
  }  
    
    /**
     * Euler's formula: exp(a+ib) = e^a (cos b + i sin b).
     */
    public Complex exp(Complex c) {
	double r=Math.exp(c.getReal());
	return new Complex(r*Math.cos(c.getImag()),r*Math.sin(c.getImag()));
    }

    /**
     * Expands the product of (s + r) over the given roots into coefficients, highest power first.
     * A complex root brings its conjugate, so the imaginary parts cancel and only real parts are
     * stored. Roots 1 and 2 start as [1,1,0]; then a = 2 gives c2 = 1*2+0 = 2 and c1 = 1*2+1 = 3,
     * so the result is [1,3,2]. The vector must not be empty.
     */
    public void rootsToPoly(Vector racines,boolean zero) {
	Complex coeff[];
	Vector r =new Vector();
	Zero zr;
	Pole pl;

	if(zero) {
	    for(int i=0;i<racines.size();i++) {
		zr=new Zero((Zero)racines.elementAt(i));
		r.addElement(new Complex(zr));
		
		if(zr.getImag()!=0) r.addElement(new Complex(zr.conj()));
	    }
	    zr=null;
	}
	else {
	    for(int i=0;i<racines.size();i++) {
		pl=new Pole((Pole)racines.elementAt(i));
		r.addElement(new Complex(pl));
		
		if(pl.getImag()!=0) r.addElement(new Complex(pl.conj()));
	    }
	    pl=null;
	}
	
	coeff=new Complex[r.size()+1];
	for(int i=0;i<coeff.length;i++) coeff[i]=new Complex();

	coeff[0]=new Complex(1);
	coeff[1]=new Complex((Complex)r.elementAt(0));
	for(int i=1;i<r.size();i++) {
	    Complex a=new Complex((Complex)r.elementAt(i));
	    
	    // Runs from the top index down, so that each coeff[j-1] is still the value from before
	    // this root when it is used.
	    for(int j=i+1;j>0;j--)
		coeff[j]=coeff[j-1].mul(a).add(coeff[j]);
	}
	
	if(zero) {
	    // The parameter named zero shadows the field, so the arrays are reached through this.
	    this.zero=new double[coeff.length];
	    for(int i=0;i<coeff.length;i++)
		this.zero[i]=coeff[i].getReal();
	}
	else {
	    this.pole=new double[coeff.length];
	    for(int i=0;i<coeff.length;i++)
		this.pole[i]=coeff[i].getReal();
	}
    }

    //Parameters handling

  public void oldParams(Vector v){
    // Expects Double xMin, xMax, yMin, yMax, then Integer precision, Double gain and Integer
    // thickness, in that order. The zoom history is reset to this view.
    params=v;
    xMin=((Double)params.elementAt(0)).doubleValue();
    xMax=((Double)params.elementAt(1)).doubleValue();
    yMin=((Double)params.elementAt(2)).doubleValue();
    yMax=((Double)params.elementAt(3)).doubleValue();
    precision=((Integer)params.elementAt(4)).intValue();
    gain=((Double)params.elementAt(5)).doubleValue();
    thick=((Integer)params.elementAt(6)).intValue();
    lastParam.removeAllElements();
    lastParam.addElement(new Parameter(xMin,xMax,yMin,yMax));
    repaint();
  }
  
  public Vector newParams(){
    // Holds the first six of the entries that oldParams reads, with no thickness.
    params=new Vector();
    params.addElement(new Double(xMin));
    params.addElement(new Double(xMax));
    params.addElement(new Double(yMin));
    params.addElement(new Double(yMax));
    params.addElement(new Integer(precision));
    params.addElement(new Double(gain));
    return params;
  }
  
    private Color lineColor = Color.red;

    public void setBackground(Color newColor){
        // Get the color's old value.
        Color oldColor=getBackground();
        // Set the color's new value.
        super.setBackground(newColor);
        // Notify interested objects.
        pcs.firePropertyChange("background",oldColor,newColor);
    }
   
    public void setForeground(Color newColor){
        // Get the color's old value.
        Color oldColor=getForeground();
        // Set the color's new value.
        super.setForeground(newColor);
        // Notify interested objects.
        pcs.firePropertyChange("foreground",oldColor,newColor);
    }

    public void setLineColor(Color c) {
        lineColor = c;
	repaint();
    }
   
    public Color getLineColor() {
        return lineColor;
    }

    private Color impulseColor = Color.blue;

    public void setImpulseColor(Color c) {
        impulseColor = c;
	repaint();
    }
   
    public Color getImpulseColor() {
        return impulseColor;
    }

    public void setTitleColor(Color c) {
        titleColor = c;
	repaint();
    }
   
    public Color getTitleColor() {
        return titleColor;
    }

    private String  title = "";

    public String getTitle() { return title; }
    
    public void setTitle(String title) { this.title = title; }

    public Dimension getMinimumSize(){
        return new Dimension(20,20);
    }
    
    public synchronized void addMyMouseListener(MyMouseListener newListener) {
        myMouseListeners.addElement(newListener);
    }

    public synchronized void removeMyMouseListener(MyMouseListener
						   newListener) {
        myMouseListeners.removeElement(newListener);
    }

    /**
     * Listeners are called on a copy taken under the lock, so adding or removing a listener during
     * dispatch does not change the loop, and no listener runs while the lock is held.
     */
    public void fireMyMouseEvent(MyMouseEvent evt) {
        Vector lastListeners;
        MyMouseListener l = null;
        
	// copy the listener list under the lock, then notify each listener
	synchronized(this) {
            lastListeners = (Vector) myMouseListeners.clone();
        }

	for(int i = 0; i < lastListeners.size(); i++) {
		l = (MyMouseListener) lastListeners.elementAt(i);
		l.mouseOccured(evt);
	}

    }
}
