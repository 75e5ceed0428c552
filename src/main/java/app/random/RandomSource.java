/*
 * Declares an int generator whose shared default is fetched once from the platform defaults during
 * class initialization; the Default companion forwards every nextInt call to that shared instance.
 */
package app.random;

import java.io.Serializable;

public abstract class RandomSource {
  public static final Default Companion;
  
  private static final RandomSource DEFAULT_IMPL;
  
  public static final RandomSource getDefault() {
    return DEFAULT_IMPL;
  }
  
  public abstract int nextInt();
  
  static {
    Companion = new Default();
    DEFAULT_IMPL = platform.PlatformDefaults.IMPLEMENTATION.defaultRandom();
  }
  
  public static final class Default extends RandomSource implements Serializable {
    @Override
    public int nextInt() {
      return RandomSource.getDefault().nextInt();
    }
    
    private Default() {}
  }
}
