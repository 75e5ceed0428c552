/*
 * Holds four fixed resource identifiers as compile-time constants, so callers inline their values.
 */
package app.resources;

public abstract class ResIds {
  public static final int first = 2131951621;
  
  public static final int fourth = 2131952058;
  
  public static final int second = 2131952045;
  
  public static final int third = 2131952057;
}
