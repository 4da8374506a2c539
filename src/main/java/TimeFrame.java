import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * The "Set parameters" window of a <CODE>TimeDomainBean</CODE>: the ranges of both axes,
 * the precision (pixels between two points of the curve), the gain and the line thickness.
 */
public class TimeFrame extends Frame implements ActionListener {
	TimeDomainBean bean;
	TextField[] fields = new TextField[6];
	Choice thickness = new Choice();
	Button ok = new Button("OK");
	Button cancel = new Button("Cancel");

	/**
	 * Creates the window, hidden.
	 * @param bean the bean whose parameters are set
	 */
	public TimeFrame(TimeDomainBean bean) {
		super("Set parameters");
		this.bean = bean;
		String[] names = {"Time min", "Time max", "Amplitude min", "Amplitude max", "Precision", "Gain"};
		setLayout(new GridLayout(names.length + 2, 2));
		for(int i=0; i<names.length; i++) {
			add(new Label(names[i]));
			fields[i] = new TextField(10);
			add(fields[i]);
		}
		add(new Label("Line thickness"));
		thickness.add("1");
		thickness.add("2");
		add(thickness);
		add(ok);
		add(cancel);
		ok.addActionListener(this);
		cancel.addActionListener(this);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	}

	/**
	 * Fills the fields with the bean's parameters and shows the window.
	 */
	public void wake() {
		Vector v = bean.newParams();
		for(int i=0; i<fields.length; i++)
			fields[i].setText(v.elementAt(i).toString());
		thickness.select(String.valueOf(bean.thick));
		pack();
		setVisible(true);
	}

	/**
	 * OK hands the parameters to the bean, Cancel leaves them; both hide the window.
	 * An entry that is not a number leaves the bean's parameters as they were.
	 */
	public void actionPerformed(ActionEvent evt) {
		if(evt.getSource() == ok) {
			Vector v = new Vector();
			try {
				for(int i=0; i<fields.length; i++)
					if(i == 4) v.addElement(Integer.valueOf(fields[i].getText().trim()));
					else v.addElement(Double.valueOf(fields[i].getText().trim()));
			} catch(NumberFormatException e) {
				return;
			}
			// the curve can't be sampled without a step or with an empty time range
			if(((Integer) v.elementAt(4)).intValue() < 1 || ((Double) v.elementAt(0)).doubleValue() >= ((Double) v.elementAt(1)).doubleValue())
				return;
			v.addElement(Integer.valueOf(thickness.getSelectedItem()));
			bean.oldParams(v);
		}
		setVisible(false);
	}

	/**
	 * Hides the window when its close box is pressed; the parameters stay as they were.
	 */
	protected void processWindowEvent(WindowEvent evt) {
		super.processWindowEvent(evt);
		if(evt.getID() == WindowEvent.WINDOW_CLOSING) setVisible(false);
	}
}
