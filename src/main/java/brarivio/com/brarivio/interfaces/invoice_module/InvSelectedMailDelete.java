package brarivio.com.brarivio.interfaces.invoice_module;

/**
 * Declares one method that passes a single integer position to an implementer.
 */
public interface InvSelectedMailDelete {

     void mInvSelectedMailDelete(int pos);

}
