import java.util.EventListener;

/**
 * Listener of the bean that holds the transfer function (the Bode diagram).
 */
public interface BodeListener extends EventListener {

	/**
	 * Called when the poles, the zeros or the gain of the transfer function change.
	 * @param evt event that carries the new transfer function
	 */
	public void changeOccured(BodeEvent evt);
}
