import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Example that starts a <CODE>TimeDomainBean</CODE> in a window.
 * It plays the part of the bean that sends <CODE>BodeEvent</CODE>s, which is not part of this library:
 * it sends one event of type 9 with the poles, zeros and gain given on the command line,
 * e.g. <CODE>p-0.2,1 z-1,0 k2</CODE> (a pole -0.2+1i with its conjugate, a zero -1, gain 2),
 * and prints the values under the mouse.
 */
public class TimeDomainExample {

	public static void main(String[] args) {
		Vector poles = new Vector(), zeros = new Vector();
		double gain = 1;
		if(args.length == 0) args = new String[] {"p-0.2,1"};
		for(int i=0; i<args.length; i++) {
			String[] v = args[i].substring(1).split(",");
			double re = Double.parseDouble(v[0]), im = v.length > 1 ? Double.parseDouble(v[1]) : 0;
			if(args[i].charAt(0) == 'p') poles.addElement(new Pole(re, im));
			else if(args[i].charAt(0) == 'z') zeros.addElement(new Zero(re, im));
			else gain = re;
		}

		TimeDomainBean bean = new TimeDomainBean();
		bean.setTitle("Impulse response h(t)");
		bean.addMyMouseListener(new MyMouseListener() {
			public void mouseOccured(MyMouseEvent evt) {
				System.out.println(evt.getName() + ": t=" + evt.getX() + " h=" + evt.getY());
			}
		});
		Frame frame = new Frame("TimeDomainBean");
		frame.add(bean);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				System.exit(0);
			}
		});
		frame.setSize(600, 400);
		frame.setVisible(true);
		bean.changeOccured(new BodeEvent(frame, 9, gain, poles, zeros));
	}
}
