/*
 * Runs the bean inside a real, shown window and drives it as the program would: BodeEvents set the
 * transfer function, menu items and mouse events arrive through dispatchEvent, and the "Set
 * parameters" window is filled and confirmed. Each test paints synchronously through update, then
 * checks the sampled curve in result against a closed-form impulse response or reads single pixels
 * of the off-screen image.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;
import java.util.function.DoubleUnaryOperator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The bean in a window, driven by BodeEvents, its menu, its mouse and its "Set parameters" window. */
public class TimeDomainBeanTest {
	Frame frame;
	TimeDomainBean bean;

	/**
	 * The frame must be visible so the bean has a size and a Graphics to paint with.
	 */
	@Before
	public void show() {
		bean = new TimeDomainBean();
		frame = new Frame();
		frame.add(bean);
		frame.setSize(540, 400);
		frame.setVisible(true);
	}

	@After
	public void close() {
		frame.dispose();
		bean.timeFrame.dispose();
		// The equation window may still be null when a test never opened it.
		if(bean.equationFrame != null) bean.equationFrame.dispose();
	}

	void send(int type, double gain, Vector zeros, Root... poles) {
		Vector v = new Vector();
		for(int i=0; i<poles.length; i++) v.addElement(poles[i]);
		bean.changeOccured(new BodeEvent(this, type, gain, v, zeros));
	}

	/** Paints the bean as AWT does and returns the points of the curve. */
	Vector draw() {
		synchronized(bean) {
			bean.update(bean.getGraphics());
			// The clone is a snapshot that later changes to bean.result do not alter.
			return (Vector) bean.result.clone();
		}
	}

	/** Paints the bean and reads a pixel of its image before AWT paints it again. */
	int pixel(int x, int y) {
		synchronized(bean) {
			draw();
			return ((BufferedImage) bean.offImage).getRGB(x, y);
		}
	}

	/** Checks the drawn curve against h at every tenth point; its points are precision pixels apart. */
	void assertCurve(DoubleUnaryOperator h) {
		Vector r = draw();
		// Time per point: a range 0..20 over a 500-pixel plot with precision 2 gives 0.08 per
		// point, so point i lies at xMin + 0.08 i.
		double step = (bean.xMax - bean.xMin) / (bean.width - bean.dW) * bean.precision;
		assertTrue(r.size() > 50);
		for(int i=0; i<r.size(); i+=10)
			assertEquals(h.applyAsDouble(bean.xMin + i * step), ((Double) r.elementAt(i)).doubleValue(), 1e-9);
	}

	void press(int id, int modifiers, int x, int y) {
		bean.dispatchEvent(new MouseEvent(bean, id, 0, modifiers, x, y, 1, false));
	}

	@Test(timeout=20000)
	public void eventOfType9DrawsTheImpulseResponse() {
		// 1/(s+1) has the impulse response e^-t.
		send(9, 1, null, new Pole(-1, 0));
		assertCurve(t -> Math.exp(-t));
		send(3, 1, null, new Pole(-2, 0));	// other types are ignored
		assertCurve(t -> Math.exp(-t));
		frame.setSize(30, 400);	// narrower than the axis margin: one point, and no endless sampling
		frame.validate();
		assertEquals(1, draw().size());
	}

	@Test
	public void complexPairRepeatedPoleAndGain() {
		send(9, 1, null, new Pole(0, 1));	// 1/(s^2+1)
		assertCurve(t -> Math.sin(t));
		// Type 16 is drawn as well; the double pole -1 gives 1/(s+1)^2, whose response is t e^-t.
		send(16, 1, null, new Pole(-1, 0), new Pole(-1, 0));
		assertCurve(t -> t * Math.exp(-t));
		send(9, 2, null, new Pole(-1, 0));
		assertCurve(t -> 2 * Math.exp(-t));
	}

	@Test
	public void setParameters() {
		send(9, 1, null, new Pole(-1, 0));
		TimeFrame f = bean.timeFrame;
		f.wake();
		assertTrue(f.isVisible());
		assertEquals("20.0", f.fields[1].getText());
		f.fields[1].setText("10");
		f.fields[5].setText("3");
		f.thickness.select("2");
		f.ok.dispatchEvent(new ActionEvent(f.ok, ActionEvent.ACTION_PERFORMED, "OK"));
		assertFalse(f.isVisible());
		assertEquals(10, bean.xMax, 0);
		assertEquals(2, bean.thick);
		assertCurve(t -> 3 * Math.exp(-t));	// the gain edited here reaches the curve

		f.wake();
		f.fields[0].setText("zero");
		f.fields[1].setText("5");
		// The entry "zero" is not a number, so OK changes nothing and the time range stays 0..10
		// despite the new maximum 5.
		f.ok.dispatchEvent(new ActionEvent(f.ok, ActionEvent.ACTION_PERFORMED, "OK"));
		assertEquals(0, bean.xMin, 0);
		assertEquals(10, bean.xMax, 0);
	}

	@Test
	public void dragZoomsAndAnotherButtonRestores() {
		send(9, 1, null, new Pole(-1, 0));
		draw();
		int w = bean.width - bean.dW;
		press(MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK, bean.dW + w / 4, 50);
		press(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_MASK, bean.dW + w / 2, 150);
		press(MouseEvent.MOUSE_RELEASED, InputEvent.BUTTON1_MASK, bean.dW + w / 2, 150);
		// Pixel positions use integer division: with w = 500 the drag from 125 to 250 pixels gives
		// the range 5..10 on the 0..20 axis.
		assertEquals(20.0 * (w / 4) / w, bean.xMin, 1e-9);
		assertEquals(20.0 * (w / 2) / w, bean.xMax, 1e-9);
		press(MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON3_MASK, 100, 100);
		assertEquals(0, bean.xMin, 0);
		assertEquals(20, bean.xMax, 0);
	}

	@Test
	public void mouseMoveTellsTheTimeUnderTheCursor() {
		final Vector events = new Vector();
		bean.addMyMouseListener(new MyMouseListener() {
			public void mouseOccured(MyMouseEvent evt) {
				events.addElement(evt);
			}
		});
		draw();
		press(MouseEvent.MOUSE_MOVED, 0, bean.dW + (bean.width - bean.dW) / 2, 100);
		MyMouseEvent e = (MyMouseEvent) events.lastElement();
		assertEquals("Impulse reponse", e.getName());
		// Halfway across the plot the time is 10, the middle of the 0..20 range; 0.05 allows for
		// rounding to a pixel.
		assertEquals(10, e.getX(), 0.05);
	}

	void choose(java.awt.CheckboxMenuItem m, boolean state) {
		m.setState(state);
		// setState alone fires no ItemEvent, so the event is dispatched by hand to reach the
		// bean's listener.
		m.dispatchEvent(new ItemEvent(m, ItemEvent.ITEM_STATE_CHANGED, m.getLabel(), state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	@Test
	public void autoscaleAndShowImpulse() {
		send(9, 1, null, new Pole(-1, 0));
		draw();
		// The peak of e^-t is 1, at t = 0.
		assertEquals(1, bean.yMax, 1e-9);
		choose(bean.m1, false);
		Vector zero = new Vector();
		zero.addElement(new Zero(-2, 0));
		send(9, 1, zero, new Pole(-1, 0));	// (s+2)/(s+1): an impulse of 1
		// One pixel right of the left margin, halfway down the plot, is where the impulse at t = 0
		// is expected in the impulse colour.
		int x = bean.dW + 1, y = (bean.height - bean.dH) / 2;
		assertEquals(bean.getImpulseColor().getRGB(), pixel(x, y));
		assertEquals(1, bean.yMax, 1e-9);	// the range stays
		assertCurve(t -> Math.exp(-t));	// the impulse is drawn apart, not added to the curve
		choose(bean.m4, false);
		// With m4 cleared the same pixel shows the white background, so m4 shows or hides the
		// impulse.
		assertEquals(Color.white.getRGB(), pixel(x, y));
	}

	@Test
	public void serializesAfterDrawing() throws Exception {
		send(9, 1, null, new Pole(-1, 1));
		Vector r = draw();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ObjectOutputStream(out).writeObject(bean);
		TimeDomainBean copy = (TimeDomainBean) new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
		// The curve sampled before writing comes back equal, and the pole keeps its imaginary part
		// 1.
		assertEquals(r, copy.result);
		assertEquals(1, ((Pole) copy.racine.elementAt(0)).getImag(), 0);
		copy.timeFrame.dispose();
	}

	@Test
	public void displayEquation() {
		ActionEvent choose = new ActionEvent(bean.m2, ActionEvent.ACTION_PERFORMED, "Display equation");
		bean.m2.dispatchEvent(choose);
		assertTrue(bean.equationFrame.isVisible());
		assertFalse(bean.equationText.getText().contains("h(t)"));
		send(9, 1, null, new Pole(-1, 0), new Pole(-2, 0));
		bean.m2.dispatchEvent(choose);
		String s = bean.equationText.getText();
		// 1/((s+1)(s+2)) = 1/(s+1) - 1/(s+2), so h(t) = e^-t - e^-2t, with coefficients 1.0 and
		// -1.0.
		assertTrue(s, s.contains("(1.0) exp((-1.0) t)"));
		assertTrue(s, s.contains("(-1.0) exp((-2.0) t)"));
	}
}
