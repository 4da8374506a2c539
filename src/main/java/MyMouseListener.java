import java.util.EventListener;

/**
 * Listener of the values under the mouse in a diagram.
 */
public interface MyMouseListener extends EventListener {

	/**
	 * Called when the mouse moves over a diagram.
	 * @param evt event that carries the values under the mouse
	 */
	public void mouseOccured(MyMouseEvent evt);
}
