/*
 * Declares an empty CountriesAdapter class with no fields or methods.
 */
package brarivio.com.brarivio.adapters;

public class CountriesAdapter {

}
