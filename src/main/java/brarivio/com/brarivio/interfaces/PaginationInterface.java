/*
 * Declares one method that passes a single boolean loading flag to an implementer.
 */
package brarivio.com.brarivio.interfaces;

public interface PaginationInterface {

     void mPagination(boolean isLoading);

}
