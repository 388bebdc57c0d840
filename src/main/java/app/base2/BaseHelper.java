/*
 * Empty superclass with no members, which AppHelper in this package extends.
 */
package app.base2;

public class BaseHelper {}
