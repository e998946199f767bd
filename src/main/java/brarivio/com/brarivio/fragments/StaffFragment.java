/*
 * Declares StaffFragment, an empty class with no members.
 */
package brarivio.com.brarivio.fragments;

public class StaffFragment {}
